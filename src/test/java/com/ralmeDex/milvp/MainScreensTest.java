/*
 * Drives the main screen after a cached login. Each test stores a user-info JSON in AppConstants,
 * starts the app, follows it to MainActivity and keeps its ViewPager. page() reaches a tab's
 * fragment view through the pager adapter. The tests check the two tabs and the header buttons,
 * then the find cards through pass, chat and boom, and then the mood tab's tag lists, the picture
 * screen and a post bound with no pictures.
 */
package com.ralmeDex.milvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.awen.photo.photopick.ui.PhotoPagerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.priroria.basesample.constants.AppConstants;
import com.ralmeDex.milvp.bean.GoodFeelingDataBean;
import com.ralmeDex.milvp.bean.HomeFindBean;
import com.ralmeDex.milvp.ui.activity.ChatActivity;
import com.ralmeDex.milvp.ui.activity.MainActivity;
import com.ralmeDex.milvp.ui.activity.MessageActivity;
import com.ralmeDex.milvp.ui.activity.UserInfoActivity;
import com.ralmeDex.milvp.ui.fragment.GoodFeelingFragment;
import com.ralmeDex.milvp.ui.fragment.HomeFindFragment;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/** The main screen, its card feed and its mood feed. */
public class MainScreensTest extends AppTestCase {

    private MainActivity main;
    private ViewPager pager;

    @Before
    public void openMain() {
        // The profile is stored before startApp() so it is already cached when the start runs. The
        // age field holds a birth date string in year-month-day form, not a number.
        AppConstants.INSTANCE.setUserInfo("{\"id\":1,\"nick\":\"小明\",\"age\":\"1995-5-20\"}");
        main = follow(startApp(), MainActivity.class);
        pager = main.findViewById(R.id.homeViewPager);
    }

    private View page(int index) {
        // instantiateItem returns the fragment the adapter holds for this position. requireView
        // throws IllegalStateException if that fragment has no view yet, so a tab must have been
        // shown before its page is read.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return fragment.requireView();
    }

    @Test
    public void mainHasTwoTabsAndOpensProfileAndMessages() {
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("发现", pager.getAdapter().getPageTitle(0));
        assertEquals("心情", pager.getAdapter().getPageTitle(1));
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof HomeFindFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof GoodFeelingFragment);
        main.findViewById(R.id.homeUserInfo).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // screen started by the messages button.
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.homeMsg).performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void findCardsPassChatAndBoomOnce() {
        RecyclerView cards = page(0).findViewById(R.id.findRecycler);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<HomeFindBean, ?> adapter = (BaseQuickAdapter<HomeFindBean, ?>) cards.getAdapter();
        int count = adapter.getItemCount();
        // The count is read from the adapter rather than fixed, so the pass step can be checked as
        // count minus one, for example 29 cards becoming 28.
        assertTrue(count >= 29);
        HomeFindBean first = adapter.getData().get(0);
        assertEquals(first.getName(), text(item(cards, 0), R.id.homeName));

        item(cards, 0).findViewById(R.id.homeBtnPass).performClick();
        assertEquals(count - 1, adapter.getItemCount());
        HomeFindBean shown = adapter.getData().get(0);
        // Only the reference is compared, so the check passes as long as the bean now at index 0
        // is a different object.
        assertTrue(first != shown);

        item(cards, 0).findViewById(R.id.homeBtnChat).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The default of -1 makes a missing id extra fail the check instead of matching by chance.
        assertEquals(shown.getId(), chat.getIntExtra("id", -1));

        // Boom is clicked twice, but the stored boom value must be just this card's id, for
        // example "7" and not "7,7" for id 7, so a repeated click must not add it again.
        item(cards, 0).findViewById(R.id.homeBtnBoom).performClick();
        item(cards, 0).findViewById(R.id.homeBtnBoom).performClick();
        assertEquals(String.valueOf(shown.getId()), AppConstants.INSTANCE.getBoom());
        SVGAImageView boom = page(0).findViewById(R.id.boomSvga);
        assertTrue(boom.getDrawable() instanceof SVGADrawable);
        assertEquals(View.VISIBLE, boom.getVisibility());
    }

    @Test
    public void moodFeedBindsAndAPictureOpensThePictureScreen() {
        // Selecting page 1 and settling first lets the mood fragment create its view before
        // page(1) calls requireView.
        pager.setCurrentItem(1);
        settle();
        View page = page(1);
        assertEquals(6, ((RecyclerView) page.findViewById(R.id.selectTagList)).getAdapter().getItemCount());
        RecyclerView tags = page.findViewById(R.id.goodFeelingTagList);
        assertEquals("#爱旅行#", text(item(tags, 0), R.id.itemTagName));
        page.findViewById(R.id.goodFeelingNext).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.goodFeelingNext).getVisibility());

        RecyclerView feed = page.findViewById(R.id.goodFeelingInfoList);
        GoodFeelingDataBean post = (GoodFeelingDataBean) ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().get(0);
        View row = item(feed, 0);
        assertEquals(post.getText(), text(row, R.id.goodFeelingText));
        RecyclerView pictures = row.findViewById(R.id.goodFeelingImg);
        // The last picture is used so that the position extra is checked with a non-zero index
        // whenever the post has more than one image.
        int last = post.getImgs().size() - 1;
        item(pictures, last).performClick();
        Intent open = follow(main, PhotoPagerActivity.class).getIntent();
        assertEquals(post.getImgs(), open.getStringArrayListExtra(PhotoPagerActivity.EXTRA_URLS));
        assertEquals(last, open.getIntExtra(PhotoPagerActivity.EXTRA_POSITION, -1));

        @SuppressWarnings("unchecked")
        BaseQuickAdapter<GoodFeelingDataBean, BaseViewHolder> posts = (BaseQuickAdapter<GoodFeelingDataBean, BaseViewHolder>) feed.getAdapter();
        // A post with an empty image list is appended and bound by hand with view type 0, checking
        // that a row without pictures still shows its text.
        posts.addData(new GoodFeelingDataBean(post.getUser(), post.getTime(), "没有图片", new ArrayList<>()));
        BaseViewHolder noPictures = posts.createViewHolder(feed, 0);
        posts.bindViewHolder(noPictures, posts.getItemCount() - 1);
        assertEquals("没有图片", text(noPictures.itemView, R.id.goodFeelingText));
    }
}
