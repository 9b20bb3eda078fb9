/*
 * Supplies in-memory sample content: a fixed table of six selectable tags, a list of built-in
 * profiles, and a randomly generated feed of posts built from those profiles, captions and image
 * addresses. Comma-separated tag indices, passed in or read from AppConstants.likeTag, become
 * localized labels through getData, whose list order defines what each index means. setHomeData
 * fills HomeFindList, and getBoomData, getMsgData, findBean and getGoodFeelingData all read from
 * it, so it has to run first; getGoodFeelingData divides by the list size and throws while the
 * list is empty. The tag list, the profile list and timeTemp are shared mutable state, and
 * timeTemp carries the feed's clock from one call to the next.
 */
package com.ralmeDex.milvp.util

import android.app.Activity
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.bean.GoodFeelingDataBean
import com.ralmeDex.milvp.bean.GoodFeelingSelectTagBean
import com.ralmeDex.milvp.bean.HomeFindBean
import com.priroria.basesample.constants.AppConstants
import java.util.Calendar
import java.util.Date

/**
 * As a Kotlin object this is a single instance for the whole process, so its lists and timeTemp
 * are shared by every caller and keep their contents between calls.
 */
object AuditTagUtil {

    /**
     * Empty until the first getData call. After that it holds six entries, and their positions 0
     * to 5 are the indices that tag strings refer to; the first three are built with true and the
     * last three with false.
     */
    private val datas = ArrayList<GoodFeelingSelectTagBean>()

    /**
     * Returns the same list without filling it, so it is empty if getData has not run yet, and any
     * change made through it also changes what getData returns.
     */
    fun getDatas() = datas

    /**
     * Every index-based tag lookup in this object goes through this method, so the order of the
     * adds below fixes which label each stored index stands for.
     */
    fun getData(): ArrayList<GoodFeelingSelectTagBean> {
        // The list is filled only while it is empty, so repeated calls reuse the same six entries
        // in the same order; if a caller clears it through getDatas, the next call rebuilds it.
        if (datas.size == 0) {
            datas.add(
                GoodFeelingSelectTagBean(
                    true,
                    R.drawable.img_audit_ayd,
                    R.string.good_feeling_tag_ayd
                )
            )
            datas.add(
                GoodFeelingSelectTagBean(
                    true,
                    R.drawable.img_audit_hpz,
                    R.string.good_feeling_tag_hpz
                )
            )
            datas.add(
                GoodFeelingSelectTagBean(
                    true,
                    R.drawable.img_audit_sch,
                    R.string.good_feeling_tag_sch
                )
            )
            datas.add(
                GoodFeelingSelectTagBean(
                    false,
                    R.drawable.img_audit_hcd,
                    R.string.good_feeling_tag_hcd
                )
            )
            datas.add(
                GoodFeelingSelectTagBean(
                    false,
                    R.drawable.img_audit_alx,
                    R.string.good_feeling_tag_alx
                )
            )
            datas.add(
                GoodFeelingSelectTagBean(
                    false,
                    R.drawable.img_audit_ycw,
                    R.string.good_feeling_tag_ycw
                )
            )
        }
        return datas
    }

    /**
     * Turns a comma-separated string of tag indices into hashtag text. For example, "0,2" gives a
     * hash sign and the label of entry 0, a space, then a hash sign and the label of entry 2, and
     * one more trailing space, so a non-empty result always ends with a space. A string of only
     * commas yields an empty result.
     */
    fun getDataString(activity: Activity, tags: String): String {
        var back = ""
        // split keeps the empty pieces produced by leading, trailing or doubled commas, and the
        // isNotEmpty check skips them.
        tags.split(",").forEach {
            if (it.isNotEmpty()) {
                // Each piece must be a plain integer from 0 to 5. Text such as " 1" or "x" throws
                // NumberFormatException, and 6 or more throws IndexOutOfBoundsException; neither
                // is caught here.
                back += "#${activity.getString(getData()[it.toInt()].tag)} "
            }
        }
        return back
    }

    /**
     * Uses the same index decoding as getDataString, but reads AppConstants.likeTag at call time
     * and returns each label as its own list element, with no hash prefix.
     */
    fun getTagList(activity: Activity): ArrayList<String> {
        val list = ArrayList<String>()
        AppConstants.likeTag.split(",").forEach {
            if (it.isNotEmpty()) {
                list.add(activity.getString(getData()[it.toInt()].tag))
            }
        }
        // When no index is stored, the result falls back to a single label: the same string
        // resource that entry 4 of getData uses.
        if (list.size == 0) {
            list.add(activity.getString(R.string.good_feeling_tag_alx))
        }
        return list
    }

    /**
     * Returns the whole years between birthday and now, using the default Calendar instance (the
     * device's default time zone and locale) for both dates.
     */
    fun getAgeByBirth(birthday: Date): Int {
        var age = 0
        // Any exception leaves age at its initial 0, so a caller cannot tell a failure apart from
        // an age of zero.
        try {
            val now: Calendar = Calendar.getInstance()
            now.time = Date()
            val birth: Calendar = Calendar.getInstance()
            birth.time = birthday
            // A birthday later than the current moment also returns 0.
            if (birth.after(now)) {
            } else {
                // MONTH is zero-based (0 to 11) and DAY_OF_MONTH is at most 31, so month*100+day
                // orders dates within a year. With birth month 5 day 15 (515) and current month 2
                // day 10 (210), 210 < 515, so a year difference of 24 becomes 23. An equal value
                // counts the birthday as already reached.
                age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
                // One year less while this year's birthday (month and day) is still ahead.
                if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) <
                    birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH)) {
                    age--
                }
            }
        } catch (e: Exception) {
        }
        return age
    }

    // Appends the built-in sample profiles to HomeFindList.
    fun setHomeData() {
        // Each profile gets its own image list, built just before the HomeFindBean that receives
        // it. For most entries, the first image is the same portrait address passed separately to
        // the constructor. The first constructor argument runs from 0 through 28 in append order,
        // so after one call on an empty list that number matches the entry's position.
        val list = ArrayList<String>()
        list.add("https://img.profile.example/user/portrait/u00.jpeg")
        list.add("https://img.profile.example/user/photoAlbum/u00_1.jpeg")
        // Nothing here checks whether HomeFindList already holds entries, so each call appends
        // another 29. After that, findBean and the id-based lookups stop at the first copy, while
        // getGoodFeelingData can pick either copy.
        HomeFindList.add(
            HomeFindBean(
                0,
                "文质彬彬",
                "勤劳",
                "冰雪聪明",
                "用户00",
                "https://img.profile.example/user/portrait/u00.jpeg",
                "火星",
                "25",
                "你可以抱走但是你不能端走",
                list
            )
        )
        val list1 = ArrayList<String>()
        list1.add("https://img.profile.example/user/portrait/u01.jpeg")
        HomeFindList.add(
            HomeFindBean(
                1,
                "开朗",
                "健谈",
                "胆小怕事",
                "用户01",
                "https://img.profile.example/user/portrait/u01.jpeg",
                "火星",
                "28",
                "大家好～我是用户01！專長是音樂創作 興趣有看電影 唱歌 聽音樂 電玩 動漫 追劇 飛鏢等⋯期待認識您 希望我們能無話不談",
                list1
            )
        )
        val list2 = ArrayList<String>()
        list2.add("https://img.profile.example/user/portrait/u02.jpeg")
        HomeFindList.add(
            HomeFindBean(
                2,
                "胆小怕事",
                "倔强",
                "才华横溢",
                "用户02",
                "https://img.profile.example/user/portrait/u02.jpeg",
                "火星",
                "21",
                "你抱怨有什么用。你得抱我呀！",
                list2
            )
        )
        val list3 = ArrayList<String>()
        list3.add("https://img.profile.example/user/portrait/u03.jpeg")
        HomeFindList.add(
            HomeFindBean(
                3,
                "口若悬河",
                "勤劳",
                "意志坚定",
                "用户03",
                "https://img.profile.example/user/portrait/u03.jpeg",
                "火星",
                "23",
                "你不主动，我们怎么会有故事，聊到你怀疑人生🔥🔥🔥",
                list3
            )
        )
        val list4 = ArrayList<String>()
        list4.add("https://img.profile.example/user/portrait/u04.jpeg")
        HomeFindList.add(
            HomeFindBean(
                4,
                "果敢",
                "果敢",
                "出口成章",
                "用户04",
                "https://img.profile.example/user/portrait/u04.jpeg",
                "火星",
                "26",
                "非诚勿扰男嘉宾，演员，广告模特。身高185.常驻广州，乐意交朋友，非诚勿扰",
                list4
            )
        )
        val list5 = ArrayList<String>()
        list5.add("https://img.profile.example/user/portrait/u05.jpeg")
        HomeFindList.add(
            HomeFindBean(
                5,
                "冲动",
                "胸无大志",
                "才华横溢",
                "用户05",
                "https://img.profile.example/user/portrait/u05.jpeg",
                "火星",
                "23",
                "没有酒也没有故事 心如死灰",
                list5
            )
        )
        val list6 = ArrayList<String>()
        list6.add("https://img.profile.example/user/portrait/u06.jpeg")
        HomeFindList.add(
            HomeFindBean(
                6,
                " 娓娓而谈",
                "情绪低落",
                "聪颖",
                "用户06",
                "https://img.profile.example/user/portrait/u06.jpeg",
                "火星",
                "24",
                "Never serious ",
                list6
            )
        )
        val list7 = ArrayList<String>()
        list7.add("https://img.profile.example/user/portrait/u07.jpeg")
        HomeFindList.add(
            HomeFindBean(
                7,
                "自信",
                "聪颖",
                "勤劳",
                "用户07",
                "https://img.profile.example/user/portrait/u07.jpeg",
                "火星",
                "20",
                "嘻1111111",
                list7
            )
        )
        val list8 = ArrayList<String>()
        list8.add("https://img.profile.example/user/portrait/u08.jpeg")
        HomeFindList.add(
            HomeFindBean(
                8,
                "冲动",
                "文质彬彬",
                "易怒",
                "用户08",
                "https://img.profile.example/user/portrait/u08.jpeg",
                "火星",
                "23",
                "来玩❤️",
                list8
            )
        )
        val list9 = ArrayList<String>()
        list9.add("https://img.profile.example/user/portrait/u09.jpeg")
        HomeFindList.add(
            HomeFindBean(
                9,
                "语惊四座",
                "懒惰",
                "口若悬河",
                "用户09",
                "https://img.profile.example/user/portrait/u09.jpeg",
                "火星",
                "23",
                "阳光大男孩☀️为你写诗🍃给你唱歌🎤",
                list9
            )
        )
        val list10 = ArrayList<String>()
        list10.add("https://img.profile.example/user/portrait/u10.jpeg")
        HomeFindList.add(
            HomeFindBean(
                10,
                "自信",
                "胸无大志",
                "易怒",
                "用户10",
                "https://img.profile.example/user/portrait/u10.jpeg",
                "火星",
                "24",
                "你的播音系小哥哥",
                list10
            )
        )
        val list11 = ArrayList<String>()
        list11.add("https://img.profile.example/user/portrait/u11.jpeg")
        HomeFindList.add(
            HomeFindBean(
                11,
                "聪颖",
                "健谈",
                "勤劳",
                "用户11",
                "https://img.profile.example/user/portrait/u11.jpeg",
                "火星",
                "22",
                "搞笑 土味就是我",
                list11
            )
        )
        val list12 = ArrayList<String>()
        list12.add("https://img.profile.example/user/portrait/u12.jpeg")
        HomeFindList.add(
            HomeFindBean(
                12,
                "勤劳",
                "健谈",
                "出口成章",
                "用户12",
                "https://img.profile.example/user/portrait/u12.jpeg",
                "火星",
                "23",
                "舞蹈生",
                list12
            )
        )
        val list13 = ArrayList<String>()
        list13.add("https://img.profile.example/user/portrait/u13.jpeg")
        list13.add("https://img.profile.example/user/photoAlbum/u13_1.jpg")
        HomeFindList.add(
            HomeFindBean(
                13,
                "温柔乐观",
                "坚强有志气",
                "莽撞",
                "用户13",
                "https://img.profile.example/user/portrait/u13.jpeg",
                "火星",
                "24",
                "嗨咯",
                list13
            )
        )
        val list14 = ArrayList<String>()
        list14.add("https://img.profile.example/user/portrait/u14.jpeg")
        HomeFindList.add(
            HomeFindBean(
                14,
                "冲动",
                "意志坚定",
                "信心受挫",
                "用户14",
                "https://img.profile.example/user/portrait/u14.jpeg",
                "火星",
                "23",
                "主动一点！就是我们故事的开始",
                list14
            )
        )
        val list15 = ArrayList<String>()
        list15.add("https://img.profile.example/user/portrait/u15.jpeg")
        list15.add("https://img.profile.example/user/photoAlbum/u15_1.jpeg")
        list15.add("https://img.profile.example/user/photoAlbum/u15_2.jpeg")
        HomeFindList.add(
            HomeFindBean(
                15,
                "出类拔萃",
                "信心受挫",
                "胸无大志",
                "用户15",
                "https://img.profile.example/user/portrait/u15.jpeg",
                "火星",
                "23",
                "这么大的世界里，很高兴遇见你",
                list15
            )
        )
        val list16 = ArrayList<String>()
        list16.add("https://img.profile.example/user/portrait/u16.jpeg")
        HomeFindList.add(
            HomeFindBean(
                16,
                "迟钝",
                "冰雪聪明",
                "倔强",
                "用户16",
                "https://img.profile.example/user/portrait/u16.jpeg",
                "火星",
                "22",
                "身高167 常驻北京 是一个脾气超好的小姐姐🦋喜欢旅游 喜欢交朋友",
                list16
            )
        )
        // Entry 17 carries five images, the longest image list set up here; most entries have only
        // the portrait.
        val list17 = ArrayList<String>()
        list17.add("https://img.profile.example/user/portrait/u17.jpeg")
        list17.add("https://img.profile.example/user/photoAlbum/u17_1.jpg")
        list17.add("https://img.profile.example/user/photoAlbum/u17_2.jpg")
        list17.add("https://img.profile.example/user/photoAlbum/u17_3.jpg")
        list17.add("https://img.profile.example/user/photoAlbum/u17_4.jpg")
        HomeFindList.add(
            HomeFindBean(
                17,
                "文质彬彬",
                "聪颖",
                "意志坚定",
                "用户17",
                "https://img.profile.example/user/portrait/u17.jpeg",
                "火星",
                "22",
                "当你拥有一颗快乐的心,那么你就拥有整个世界. ",
                list17
            )
        )
        val list18 = ArrayList<String>()
        list18.add("https://img.profile.example/user/portrait/u18.jpeg")
        list18.add("https://img.profile.example/user/photoAlbum/u18_1.jpeg")
        HomeFindList.add(
            HomeFindBean(
                18,
                "情绪低落",
                "胸无大志",
                "冰雪聪明",
                "用户18",
                "https://img.profile.example/user/portrait/u18.jpeg",
                "火星",
                "22",
                "重要的不是什么都拥有，而是想要的恰好在身边-本人比照片好看，大长腿呀",
                list18
            )
        )
        val list19 = ArrayList<String>()
        list19.add("https://img.profile.example/user/portrait/u19.jpeg")
        HomeFindList.add(
            HomeFindBean(
                19,
                "才华横溢",
                "温柔乐观",
                "懒惰",
                "用户19",
                "https://img.profile.example/user/portrait/u19.jpeg",
                "惠州市",
                "18",
                "每天甜甜的，冒着粉粉的泡泡",
                list19
            )
        )
        val list20 = ArrayList<String>()
        list20.add("https://img.profile.example/user/portrait/u20.jpeg")
        HomeFindList.add(
            HomeFindBean(
                20,
                "冲动",
                "信心受挫",
                "口若悬河",
                "用户20",
                "https://img.profile.example/user/portrait/u20.jpeg",
                "火星",
                "18",
                "知我者谓我心忧    不知我者谓我何求",
                list20
            )
        )
        val list21 = ArrayList<String>()
        list21.add("https://img.profile.example/user/portrait/u21.jpeg")
        HomeFindList.add(
            HomeFindBean(
                21,
                "懒惰",
                "莽撞",
                "口若悬河",
                "用户21",
                "https://img.profile.example/user/portrait/u21.jpeg",
                "",
                "25",
                "不要丢了半条命就好",
                list21
            )
        )
        val list22 = ArrayList<String>()
        list22.add("https://img.profile.example/user/portrait/u22.jpeg")
        HomeFindList.add(
            HomeFindBean(
                22,
                "勇敢",
                "倔强",
                "坚强有志气",
                "用户22",
                "https://img.profile.example/user/portrait/u22.jpeg",
                "",
                "21",
                "主动才会有故事",
                list22
            )
        )
        val list23 = ArrayList<String>()
        list23.add("https://img.profile.example/user/portrait/u23.jpeg")
        HomeFindList.add(
            HomeFindBean(
                23,
                "情绪低落",
                "勇敢",
                " 娓娓而谈",
                "用户23",
                "https://img.profile.example/user/portrait/u23.jpeg",
                "火星",
                "23",
                "随缘上线不在线可留言😘我，慢慢等你！",
                list23
            )
        )
        // Entry 24's list puts a different image before the portrait, so unlike the other entries,
        // its first list element is not the portrait argument.
        val list24 = ArrayList<String>()
        list24.add("https://img.profile.example/vod/coverUrl/u24.jpg")
        list24.add("https://img.profile.example/user/portrait/u24.jpeg")
        HomeFindList.add(
            HomeFindBean(
                24,
                "开朗",
                "健谈",
                "温柔乐观",
                "用户24",
                "https://img.profile.example/user/portrait/u24.jpeg",
                "火星",
                "27",
                "三月的风 六月的雨 不落的太阳和最好的你❤️❤️",
                list24
            )
        )
        val list25 = ArrayList<String>()
        list25.add("https://img.profile.example/user/portrait/u25.jpeg")
        HomeFindList.add(
            HomeFindBean(
                25,
                "才华横溢",
                "健谈",
                "易怒",
                "用户25",
                "https://img.profile.example/user/portrait/u25.jpeg",
                "火星",
                "20",
                "165cm 45kg 甜美清新！ ",
                list25
            )
        )
        val list26 = ArrayList<String>()
        list26.add("https://img.profile.example/user/portrait/u26.jpeg")
        list26.add("https://img.profile.example/user/photoAlbum/u26_1.jpeg")
        HomeFindList.add(
            HomeFindBean(
                26,
                "出口成章",
                "勤劳",
                "健谈",
                "用户26",
                "https://img.profile.example/user/portrait/u26.jpeg",
                "火星",
                "23",
                "国际比赛选美冠军   上过亚洲最美脸盘榜单",
                list26
            )
        )
        val list27 = ArrayList<String>()
        list27.add("https://img.profile.example/user/portrait/u27.jpeg")
        list27.add("https://img.profile.example/user/photoAlbum/u27_1.jpeg")
        HomeFindList.add(
            HomeFindBean(
                27,
                "才华横溢",
                "情绪低落",
                "冰雪聪明",
                "用户27",
                "https://img.profile.example/user/portrait/u27.jpeg",
                "南京",
                "25",
                "灵魂有趣的小姐姐了解一下。",
                list27
            )
        )
        val list28 = ArrayList<String>()
        list28.add("https://img.profile.example/user/portrait/u28.jpeg")
        list28.add("https://img.profile.example/user/photoAlbum/u28_1.jpg")
        HomeFindList.add(
            HomeFindBean(
                28,
                "聪明绝世",
                "出类拔萃",
                "自信",
                "用户28",
                "https://img.profile.example/user/portrait/u28.jpeg",
                "火星",
                "24",
                "是你想要的女孩   我超甜❤❤❤",
                list28
            )
        )
    }

    /**
     * Within this object, only setHomeData fills this list. Because it is public and mutable,
     * other code can also add or remove entries. Although it is declared after setHomeData, it is
     * initialized when the object is first accessed, before any of its functions can run.
     */
    val HomeFindList = ArrayList<HomeFindBean>()

    /**
     * Resolves the comma-separated ids in AppConstants.boom to profiles, in the order the ids
     * appear in that string rather than the order of HomeFindList. Ids with no matching profile
     * are dropped, and a repeated id adds the same profile twice.
     */
    fun getBoomData(): ArrayList<HomeFindBean> {
        val list = ArrayList<HomeFindBean>()
        // An empty boom string splits into one empty piece, which the check inside the scan skips,
        // so the result is an empty list.
        AppConstants.boom.split(",").forEach { _id ->
            for (bean in HomeFindList) {
                // The empty check runs before toInt, so empty pieces are never parsed. Parsing
                // happens inside the scan, so a non-numeric piece throws NumberFormatException
                // only when HomeFindList has at least one entry. The break keeps only the first
                // profile with that id.
                if (_id.isNotEmpty() && _id.toInt() == bean.id) {
                    list.add(bean)
                    break
                }
            }
        }
        return list
    }

    /**
     * Uses the same lookup as getBoomData, with the same ordering, duplicate and parsing
     * behaviour, but takes its ids from AppConstants.chatList.
     */
    fun getMsgData(): ArrayList<HomeFindBean> {
        val list = ArrayList<HomeFindBean>()
        AppConstants.chatList.split(",").forEach { _id ->
            for (bean in HomeFindList) {
                if (_id.isNotEmpty() && _id.toInt() == bean.id) {
                    list.add(bean)
                    break
                }
            }
        }
        return list
    }

    /**
     * Scans in list order and returns the first profile whose id equals the argument, or null when
     * none matches, which includes the case where HomeFindList is empty.
     */
    fun findBean(id: Int): HomeFindBean? {
        HomeFindList.forEach {
            if (id == it.id) {
                // forEach is inline, so this return exits findBean itself, not just the lambda.
                return it
            }
        }
        return null
    }

    /**
     * Clock for generated posts: 0 means unset; otherwise it holds the millisecond timestamp of
     * the most recently generated post. It only moves backward, so a second getGoodFeelingData
     * call continues with posts older than those from the first call, and setting it back to 0
     * restarts from the current time.
     */
    var timeTemp = 0L

    // Builds a random feed of posts, each one dated further back from timeTemp.
    fun getGoodFeelingData(): ArrayList<GoodFeelingDataBean> {
        // The clock is set only on first use; later calls keep the value left by the previous call
        // instead of jumping back to now.
        if (timeTemp == 0L) {
            timeTemp = System.currentTimeMillis()
        }
        val list = ArrayList<GoodFeelingDataBean>()
        // Math.random() is in [0, 1), so random*9+1 is in [1, 10), and multiplying by 15 gives
        // [15, 150). After toInt and +20, the post count is 35 to 169. For example, a random value
        // of 0.5 gives 5.5*15 = 82.5, which truncates to 82, so 102 posts.
        val number = ((Math.random() * 9 + 1) * 15).toInt() + 20
        for (index in 1..number) {
            // Gap between consecutive posts: from 1,000,000 up to just under 10,000,000 ms, which
            // is about 17 minutes to under 2.8 hours.
            val timeSpan = ((Math.random() * 9 + 1) * 1000000).toLong()
            // Stays a Double here and is truncated with toInt only when it picks the caption. Like
            // the other random indices, it lies between 1000 and just under 10000 and is reduced
            // modulo the array size. For example, 5432.7 becomes 5432, and with 34 captions, 5432
            // % 34 = 26.
            val textIndex = (Math.random() * 9 + 1) * 1000
            // The author is chosen modulo HomeFindList.size, so profiles can repeat across posts,
            // and an empty HomeFindList makes that modulo throw ArithmeticException.
            val userIndex = ((Math.random() * 9 + 1) * 1000).toInt()
            // Only the remainder modulo 3 is used, giving 1 to 3 images per post: 1000 % 3 = 1
            // gives two images, and 1002 % 3 = 0 gives one.
            val imgCountIndex = ((Math.random() * 9 + 1) * 1000).toInt()
            // Subtracting before the post is created means even the first post is older than the
            // starting time, and the list comes out newest first with strictly decreasing
            // timestamps.
            timeTemp -= timeSpan
            val imgList = ArrayList<String>()
            (1..(imgCountIndex % 3 + 1)).forEach {
                // Each image is drawn independently from imgs, so one post can contain the same
                // address more than once.
                imgList.add(imgs[((Math.random() * 9 + 1) * 1000).toInt() % imgs.size])
            }
            list.add(
                GoodFeelingDataBean(
                    HomeFindList[userIndex % HomeFindList.size],
                    timeTemp,
                    text[textIndex.toInt() % text.size],
                    imgList
                )
            )
        }
        return list
    }

    /**
     * Caption pool for generated posts. Every index into it is taken modulo its size, so entries
     * can be added or removed without touching the generator.
     */
    val text: Array<String> =
        arrayOf(
            "不开心时，做个深呼吸，不过是糟糕的一天而已，又不是糟糕一辈子。",
            "心情就像衣服，脏了就拿去洗洗，晒晒阳光自然就会蔓延开来，阳光那么好何必自寻烦恼。",
            "在这个滥情的年代，一声“亲爱的”充其量也就是个你好，一句“下次请你吃饭”顶多算个谢谢，何必太认真。",
            "每个人都会累，没人能为你承担所有的伤悲，人总有那么一段时间要学会自己长大。",
            "生活不是林黛玉，不会因为忧伤而风情万种。",
            "随着年龄的增长，我们愈加发现，或许我们并不是失去了一些人，而是更加懂得到底谁才是最重要的人。",
            "懒于解释，也无谓能否做个好人，活得不尽纯粹，至少要过得干净利落。",
            "天空没有停不了的阴雨，只有放不下的回忆；人生没有过不去的经历，只有走不出的自己。没必要总是埋怨自己，努力了、珍惜了、心安理得就好！",
            "没必要刻意遇见谁，也不急于遇见谁，更不勉强留住谁，一切顺其自然，最好的自己留给值得珍惜的人。",
            "变心是本能，忠诚是选择，很开心你能来，不遗憾你走开，不能相濡以沫，那就相忘于江湖，从此，一别两宽，各生欢喜。",
            "那些已经离开的人，不要见，不再贱。与其被感情捆绑住自己，患得患失留恋旧情，不如趁着年轻，努力挣钱，好好生活。",
            "起初，我们揣着糊涂装明白。后来，我们揣着明白装糊涂。并不是我们愿意活得不明不白。只是，好多事情，一用力，就会拆穿，一拆穿，就会失去。成人的世界，总是这么脆弱。",
            "遇见的人多了，你才会明白哪些人值得用生命去珍惜，哪些人只适合绕道而行。",
            "生命，就是一场不留余地的盛放。心安，便是活着的最美好状态。平淡是生活的主线，精彩是人生的点缀。且安静，且放低，且自在，不张扬，也不颓废，这就是生活。",
            "我并不期待人生可以过得很顺利，但我希望碰到人生难关的时候，自己可以是它的对手。",
            "不要总想着有人能与我们并肩前行，因为大多数人都只是擦肩而过，“成长”的路上，我们始终独自行走。",
            "没有谁离不开谁，离不开的只有影子。没有谁放不下谁，放不下的只是心结。",
            "多花一些时间了解自己，少花一些时间在应付他人身上。因为最后，能够给你提供最有利帮助的人，除了你自己，没有别人。",
            "无论你遇见谁，他都是你生命该出现的人，绝非偶然，他一定会教会你一些什么。",
            "世界可以无聊，但你要有趣，生活可能不如意，但你要过得有诗意。",
            "你必须给你自己安全感，如果钱能给你安全感，就努力去赚钱。如果被爱能给你安全感，那就努力变成一个值得被爱的人。",
            "收拾起心情，继续走吧，错过花，你将收获雨，错过这一个，你才会遇到下一个。",
            "你还年轻，又如此善良，值得拥有更好的，准备好自己，一定会有人爱，你要等。",
            "有一天，蓦然回首，你会发现，那些无数让你崩溃的时刻，你都挺过来了，一个人，其实也可以很好。",
            "任何打击都不应该成为你堕落的借口，你改变不了这个世界，但你可以改变自己。",
            "你尽情的糟蹋自己，心疼的是爱你的人，那个让你变成这样的人是不会内疚的，说不定还在背后嘲笑你，讽刺你，所以，麻烦把眼泪收一收，不要丢人现眼。",
            "不沉迷于幻想，不茫然于未来，走今天的路，过当下的生活。",
            "我还是很讨厌你，就像邻居吃了麻椒，麻了隔壁。",
            "小时候想不明白，节日的作用是什么？长大了才懂得，节日，是让幸福的人更幸福，孤独的人更孤独。",
            "一点点小事就可以治愈自己，一点点小事就足以让自己崩溃，我们总是徘徊在自我治愈和随时崩溃之间。",
            "我们做过的事，遇到的人，以及所有的喜怒悲欢，都会浓缩成一个很感伤的词——过去。",
            "不必过于在意人与人之间表面的情绪；挚交之人不需要，泛交之人用不着。情绪这东西，你不在乎，它就伤不到你。",
            "下雨就打伞，天冷就穿衣，开心就笑，难过就哭，还没人来爱你，那就自己爱自己。",
            "本想把日子过成诗，时而简单，时而精致。不料日子却过成了我的歌，时而不靠谱，时而不着调。"
        )
    /**
     * Image address pool for generated posts. It is indexed modulo its size in the same way, so
     * its length can change freely.
     */
    val imgs: Array<String> =
        arrayOf(
            "https://img.tupianzj.com/uploads/allimg/200521/30-200521105559.jpg",
            "https://img.tupianzj.com/uploads/allimg/200521/30-200521105559-50.jpg",
            "https://img.tupianzj.com/uploads/allimg/200521/30-200521105601.jpg",
            "https://img.tupianzj.com/uploads/allimg/200521/30-200521105601-50.jpg",
            "https://img.tupianzj.com/uploads/allimg/200521/30-200521105602.jpg",
            "https://img.tupianzj.com/uploads/allimg/200521/30-200521105603.jpg",
            "https://img.tupianzj.com/uploads/allimg/200521/30-200521105604.jpg",
            "https://img.tupianzj.com/uploads/allimg/200521/30-200521105605.jpg",
            "https://img.tupianzj.com/uploads/allimg/160708/9-160FQPT3.jpg",
            "https://img.tupianzj.com/uploads/allimg/160708/9-160FQPT7.jpg",
            "https://img.tupianzj.com/uploads/allimg/160708/9-160FQPT9.jpg",
            "https://img.tupianzj.com/uploads/allimg/160708/9-160FQPU4.jpg",
            "https://www.tupianzj.com/sheying/fengjing/20160829/62167_2.html",
            "https://img.tupianzj.com/uploads/allimg/160829/9-160R9151040.jpg",
            "https://img.tupianzj.com/uploads/allimg/160829/9-160R9151045.jpg",
            "https://img.tupianzj.com/uploads/allimg/160829/9-160R9151050.jpg",
            "https://img.tupianzj.com/uploads/allimg/160829/9-160R9151057.jpg",
            "https://img.tupianzj.com/uploads/allimg/191211/30-191211103434.jpg",
            "https://img.tupianzj.com/uploads/allimg/191211/30-191211103434-50.jpg",
            "https://img.tupianzj.com/uploads/allimg/191211/30-191211103434-51.jpg",
            "https://img.tupianzj.com/uploads/allimg/191211/30-191211103434-53.jpg",
            "https://img.tupianzj.com/uploads/allimg/170714/9-1FG4191621.jpg",
            "https://img.tupianzj.com/uploads/allimg/202010/9999/51ebf0251d.jpg",
            "https://img.tupianzj.com/uploads/allimg/202010/9999/79a469d235.jpg",
            "https://img.tupianzj.com/uploads/allimg/202010/9999/eee2321594.jpg",
            "https://img.tupianzj.com/uploads/allimg/202010/9999/78b0b1f729.jpg",
            "https://img.tupianzj.com/uploads/allimg/202010/9999/eaa782ee5f.jpg",
            "https://img.tupianzj.com/uploads/allimg/202010/9999/78def0573d.jpg",
            "https://img.tupianzj.com/uploads/allimg/202010/9999/56cac087d4.jpg",
            "https://img.tupianzj.com/uploads/allimg/202010/9999/54c0ba69dd.jpg",
            "https://img.tupianzj.com/uploads/allimg/160703/9-160F3095236.jpg",
            "https://img.tupianzj.com/uploads/allimg/160703/9-160F3095240.jpg",
            "https://img.tupianzj.com/uploads/allimg/160703/9-160F3095250.jpg",
            "https://img.tupianzj.com/uploads/allimg/160703/9-160F3095256.jpg",
            "https://img.tupianzj.com/uploads/allimg/160703/9-160F3095302.jpg",
            "https://img.tupianzj.com/uploads/allimg/160703/9-160F3095306.jpg",
            "https://img.tupianzj.com/uploads/allimg/160703/9-160F3095308.jpg",
            "https://img.tupianzj.com/uploads/allimg/160829/9-160R9151036.jpg",
            "https://img.tupianzj.com/uploads/allimg/160829/9-160R9151040.jpg",
            "https://img.tupianzj.com/uploads/allimg/160829/9-160R9151045.jpg",
            "https://img.tupianzj.com/uploads/allimg/160829/9-160R9151050.jpg",
            "https://img.tupianzj.com/uploads/allimg/160829/9-160R9151057.jpg",
            "https://img.tupianzj.com/uploads/allimg/160829/9-160R9151102.jpg",
            "https://img.tupianzj.com/uploads/allimg/140317/3-14031G35P8.jpg",
            "https://img.tupianzj.com/uploads/allimg/140317/3-14031G35Q2.jpg",
            "https://img.tupianzj.com/uploads/allimg/140317/3-14031G35Q6.jpg",
            "https://img.tupianzj.com/uploads/allimg/140317/3-14031G35R0.jpg",
            "https://img.tupianzj.com/uploads/allimg/140317/3-14031G35R4.jpg",
            "https://img.tupianzj.com/uploads/allimg/140317/3-14031G35R7.jpg",
            "https://img.tupianzj.com/uploads/allimg/140317/3-14031G35S9.jpg",
            "https://img.tupianzj.com/uploads/allimg/140317/3-14031G35T3.jpg",
            "https://img.tupianzj.com/uploads/allimg/170405/9-1F405161938.jpg",
            "https://img.tupianzj.com/uploads/allimg/170405/9-1F405161939.jpg",
            "https://img.tupianzj.com/uploads/allimg/170405/9-1F405161940.jpg",
            "https://img.tupianzj.com/uploads/allimg/170405/9-1F405161940-50.jpg",
            "https://img.tupianzj.com/uploads/allimg/180726/23-1PH6120447.jpg",
            "https://img.tupianzj.com/uploads/allimg/180726/23-1PH6120447-50.jpg",
            "https://img.tupianzj.com/uploads/allimg/180726/23-1PH6120447-51.jpg",
            "https://img.tupianzj.com/uploads/allimg/180726/23-1PH6120447-52.jpg",
            "https://img.tupianzj.com/uploads/allimg/180726/23-1PH6120447-53.jpg",
            "https://img.tupianzj.com/uploads/allimg/180726/23-1PH6120447-54.jpg",
            "https://img.tupianzj.com/uploads/allimg/161001/9-161001143624.jpg",
            "https://img.tupianzj.com/uploads/allimg/161001/9-161001143626.jpg",
            "https://img.tupianzj.com/uploads/allimg/161001/9-161001143627.jpg",
            "https://img.tupianzj.com/uploads/allimg/161001/9-161001143629.jpg",
            "https://img.tupianzj.com/uploads/allimg/161001/9-161001143632.jpg",
            "https://img.tupianzj.com/uploads/allimg/161001/9-161001143634.jpg",
            "https://img.tupianzj.com/uploads/allimg/161001/9-161001143636.jpg",
            "https://img.tupianzj.com/uploads/allimg/161001/9-161001143637.jpg",
            "https://img.tupianzj.com/uploads/allimg/161001/9-161001143640.jpg",
            "https://img.tupianzj.com/uploads/allimg/160731/9-160I11KP6.jpg",
            "https://img.tupianzj.com/uploads/allimg/160731/9-160I11KQ1.jpg",
            "https://img.tupianzj.com/uploads/allimg/160731/9-160I11KQ5.jpg",
            "https://img.tupianzj.com/uploads/allimg/160731/9-160I11KR0.jpg",
            "https://img.tupianzj.com/uploads/allimg/160731/9-160I11KR3.jpg",
            "https://img.tupianzj.com/uploads/allimg/160731/9-160I11KR6.jpg",
            "https://img.tupianzj.com/uploads/allimg/160731/9-160I11KS1.jpg",
            "https://img.tupianzj.com/uploads/allimg/160731/9-160I11KS5.jpg",
            "https://img.tupianzj.com/uploads/allimg/191216/30-191216114223.jpg",
            "https://img.tupianzj.com/uploads/allimg/191216/30-191216114223-50.jpg",
            "https://img.tupianzj.com/uploads/allimg/191216/30-191216114224.jpg",
            "https://img.tupianzj.com/uploads/allimg/160914/9-160914142627.jpg",
            "https://img.tupianzj.com/uploads/allimg/160914/9-160914142631.jpg"
        )


}
