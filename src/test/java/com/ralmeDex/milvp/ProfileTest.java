/*
 * Checks the profile and edit screens for a logged-in user. user() merges extra fields into that
 * user's cached profile JSON. The profile test expects an age of 29 from a derived birth date,
 * then uploads a portrait and pictures, waiting for the server record to change and checking that
 * the cached JSON matches it. The edit test checks the prefilled fields, the three-tag limit in
 * the tag dialog, the birthday picker and the values saved on the server. The last test checks
 * only that AuditProfileActivity starts with a presenter.
 */
package com.ralmeDex.milvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.priroria.basesample.constants.AppConstants;
import com.ralmeDex.milvp.ui.activity.AuditProfileActivity;
import com.ralmeDex.milvp.ui.activity.EditInfoActivity;
import com.ralmeDex.milvp.ui.activity.UserInfoActivity;
import com.ralmeDex.milvp.view.wheel.MyDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The profile screen and profile editing. */
public class ProfileTest extends AppTestCase {

    /** A logged-in user whose cached profile holds the given fields. */
    private void user(String phone, String fields) throws Exception {
        login(phone);
        // login() must run first so AppConstants holds the profile parsed here. Keys from the
        // argument overwrite keys of the same name before the merged JSON is written back.
        JSONObject info = new JSONObject(AppConstants.INSTANCE.getUserInfo());
        JSONObject extra = new JSONObject(fields);
        for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
            String key = keys.next();
            info.put(key, extra.get(key));
        }
        AppConstants.INSTANCE.setUserInfo(info.toString());
    }

    @Test
    public void profileShowsNickAndAgeAndUploadsPortraitAndPictures() throws Exception {
        String phone = "13800000011";
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -30);
        // Thirty years back plus one day means the birthday is still a day away this year, so the
        // age shown must be 29, not 30.
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        // The pattern has no leading zeros, which matches the stored style, such as 1990-3-7.
        String age = new SimpleDateFormat("yyyy-M-d").format(birthday.getTime());
        // friends lists picture names separated by commas, with one empty entry. Five list items
        // mean four pictures plus the add cell at index 4, so the empty entry produces no picture.
        user(phone, "{\"nick\":\"小红\",\"age\":\"" + age + "\",\"friends\":\"p1,,p2,p3,p4\"}");
        UserInfoActivity profile = launch(UserInfoActivity.class);
        View root = profile.getWindow().getDecorView();
        assertEquals("小红", text(root, R.id.userName));
        assertEquals("29", text(root, R.id.userAge));

        pickPicture(profile.findViewById(R.id.userPortrait), "face.png");
        // The upload finishes asynchronously, so the test waits for a non-empty portrait on the
        // server before comparing it with the cached profile.
        waitUntil(() -> !server.user(phone).get("portrait").getAsString().isEmpty());
        String portrait = server.user(phone).get("portrait").getAsString();
        assertEquals(portrait, new JSONObject(AppConstants.INSTANCE.getUserInfo()).getString("portrait"));

        RecyclerView pictures = profile.findViewById(R.id.imgList);
        assertEquals(5, pictures.getAdapter().getItemCount());
        pickPicture(item(pictures, 4).findViewById(R.id.itemUserAdd), "p5.png");
        // The new picture name is appended after p4 and a comma.
        waitUntil(() -> server.user(phone).get("friends").getAsString().startsWith("p1,,p2,p3,p4,"));
        assertEquals(server.user(phone).get("friends").getAsString(),
                new JSONObject(AppConstants.INSTANCE.getUserInfo()).getString("friends"));
        assertEquals(6, pictures.getAdapter().getItemCount());

        pickPicture(item(pictures, 5).findViewById(R.id.itemUserAdd), "p6.png");
        // Splitting p1,,p2,p3,p4 plus two new names gives seven parts, counting the empty one.
        // After that the list must stay at six items, all pictures, with every add cell hidden.
        waitUntil(() -> server.user(phone).get("friends").getAsString().split(",").length == 7);
        settle();
        assertEquals(6, pictures.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(View.GONE, item(pictures, i).findViewById(R.id.itemUserAdd).getVisibility());
        }
    }

    @Test
    public void editInfoIsPrefilledTakesThreeTagsAndSaves() throws Exception {
        String phone = "13800000012";
        // occupation keeps up to three traits joined by "/". With two present, the third field
        // stays empty.
        user(phone, "{\"nick\":\"小红\",\"age\":\"1990-3-7\",\"occupation\":\"开朗/健谈\",\"instruction\":\"你好\"}");
        EditInfoActivity edit = launch(EditInfoActivity.class);
        View root = edit.getWindow().getDecorView();
        assertEquals("小红", text(root, R.id.userName));
        assertEquals("1990-3-7", text(root, R.id.userAge));
        assertEquals("开朗", text(root, R.id.characteristic1));
        assertEquals("健谈", text(root, R.id.characteristic2));
        assertEquals("", text(root, R.id.characteristic3));
        assertEquals("你好", text(root, R.id.userInstruction));

        edit.findViewById(R.id.choiceLikeTag).performClick();
        RecyclerView tags = ShadowDialog.getLatestDialog().findViewById(R.id.setTagList);
        // Four tags are tapped but only three are accepted. The like-tag string becomes ",0,1,2",
        // each pick adding a comma and its index, and tag 3 stays unmarked.
        for (int i = 0; i < 4; i++) {
            item(tags, i).performClick();
        }
        assertEquals(",0,1,2", AppConstants.INSTANCE.getLikeTag());
        // Each chosen tag is shown as "#" plus its name and a trailing space.
        assertEquals("#爱运动 #会拍照 #是吃货 ", text(root, R.id.choiceLikeTag));
        assertEquals(View.VISIBLE, item(tags, 2).findViewById(R.id.goodFeelingItemSelect).getVisibility());
        assertEquals(View.INVISIBLE, item(tags, 3).findViewById(R.id.goodFeelingItemSelect).getVisibility());
        // Tapping a chosen tag removes it, so ",0,1,2" becomes ",0,2".
        item(tags, 1).performClick();
        assertEquals(",0,2", AppConstants.INSTANCE.getLikeTag());
        assertEquals("#爱运动 #是吃货 ", text(root, R.id.choiceLikeTag));

        edit.findViewById(R.id.userAge).performClick();
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((MyDatePicker) birthday.findViewById(R.id.editBirthdayDatePicker)).updateDate(1992, 0, 15);
        birthday.findViewById(R.id.editBirthdayCommit).performClick();
        assertEquals("1992-1-15", text(root, R.id.userAge));

        type(edit, R.id.characteristic3, "爱笑");
        edit.findViewById(R.id.editInfoSave).performClick();
        // Saving finishes the activity, so the server record is read only after that.
        waitUntil(edit::isFinishing);
        JsonObject stored = server.user(phone);
        assertEquals("1992-1-15", stored.get("age").getAsString());
        // The three trait fields are joined with "/" when saved.
        assertEquals("开朗/健谈/爱笑", stored.get("occupation").getAsString());
        assertEquals("你好", stored.get("instruction").getAsString());
    }

    @Test
    public void auditProfileOpens() {
        AuditProfileActivity profile = launch(AuditProfileActivity.class);
        assertFalse(profile.isFinishing());
        assertTrue(profile.getMPresenter() != null);
    }
}
