/*
 * Checks settings actions, the agreement pages and feedback, each starting from a session filled
 * in by loggedIn(): user info, like and own tags, a boom id, a chat id and one stored message for
 * user 3. assertBackAtLogin() requires that an action started LoginActivity with the task cleared
 * and emptied all five session values. Logout keeps the stored chats, while write-off empties the
 * user preference store and leaves the base URL set.
 */
package com.ralmeDex.milvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.priroria.baselibs.utils.UserPreference;
import com.priroria.basesample.constants.AppConstants;
import com.ralmeDex.milvp.ui.activity.FeedbackActivity;
import com.ralmeDex.milvp.ui.activity.LoginActivity;
import com.ralmeDex.milvp.ui.activity.SettingsActivity;
import com.ralmeDex.milvp.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Settings, the agreement pages and feedback. */
public class SettingsTest extends AppTestCase {

    @Before
    public void loggedIn() {
        AppConstants.INSTANCE.setUserInfo("{\"id\":1}");
        AppConstants.INSTANCE.setLikeTag(",1");
        AppConstants.INSTANCE.setMyTag(",2");
        AppConstants.INSTANCE.setBoom("3");
        AppConstants.INSTANCE.setChatList("3");
        UserPreference.Companion.saveValue("user3", "你好");
    }

    private static void assertBackAtLogin(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flag is tested with a bit mask, so other flags on the intent are allowed.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Concatenating the five values means any one left non-empty fails the check.
        assertEquals("", AppConstants.INSTANCE.getUserInfo() + AppConstants.INSTANCE.getLikeTag()
                + AppConstants.INSTANCE.getMyTag() + AppConstants.INSTANCE.getBoom() + AppConstants.INSTANCE.getChatList());
    }

    @Test
    public void logoutClearsTheSessionButKeepsChats() {
        SettingsActivity settings = launch(SettingsActivity.class);
        settings.findViewById(R.id.loginOut).performClick();
        assertBackAtLogin(settings);
        assertEquals("你好", UserPreference.Companion.getAll().get("user3"));
    }

    @Test
    public void writeOffAsksThenClearsTheUserStoreAndKeepsSettings() {
        SettingsActivity settings = launch(SettingsActivity.class);
        settings.findViewById(R.id.writeOff).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View box = dialog.getWindow().getDecorView();
        assertEquals(settings.getString(R.string.audit_settings_logout_tip0), text(box, R.id.operator_content));
        assertEquals("取消", text(box, R.id.operator_cancel));
        assertEquals("确认注销", text(box, R.id.operator_confirm));
        box.findViewById(R.id.operator_cancel).performClick();
        // Cancel only closes the dialog; no screen is started.
        assertFalse(dialog.isShowing());
        assertNull(nextStarted(settings));

        settings.findViewById(R.id.writeOff).performClick();
        // Confirm is clicked through the view taken from the first dialog, so the test expects the
        // second click to show that same dialog again.
        box.findViewById(R.id.operator_confirm).performClick();
        assertBackAtLogin(settings);
        assertTrue(UserPreference.Companion.getAll().isEmpty());
        // The base URL must survive the cleared store and still point at the test server.
        assertEquals(server.baseUrl(), AppConstants.INSTANCE.getBASE_URL());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        Activity[] screens = {launch(SettingsActivity.class), launch(LoginActivity.class)};
        // links[s][l] pairs with pages[l], so on both screens index 0 opens the privacy page and
        // index 1 the user agreement. Each page is checked by its title and the asset URL the
        // WebView loaded.
        int[][] links = {{R.id.login_agreement0, R.id.login_agreement}, {R.id.loginAgreement, R.id.loginAgreementUser}};
        String[][] pages = {{"隐私政策", "file:android_asset/privacy.html"}, {"用户协议", "file:android_asset/user.html"}};
        for (int s = 0; s < 2; s++) {
            for (int l = 0; l < 2; l++) {
                screens[s].findViewById(links[s][l]).performClick();
                WebViewActivity web = follow(screens[s], WebViewActivity.class);
                assertEquals(pages[l][0], text(web.getWindow().getDecorView(), R.id.webTitle));
                assertEquals(pages[l][1], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void feedbackNeedsSixCharactersAndCountsThem() {
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        View send = feedback.findViewById(R.id.feedbackBtn);
        assertFalse(send.isEnabled());
        // Text is counted after trimming. " 12345 " counts 5, one short of the six-character
        // minimum, so send stays disabled.
        type(feedback, R.id.feedbackText, " 12345 ");
        assertFalse(send.isEnabled());
        assertEquals("5/200", text(feedback.getWindow().getDecorView(), R.id.feedbackTextCount));
        type(feedback, R.id.feedbackText, "123456");
        assertTrue(send.isEnabled());
        assertEquals("6/200", text(feedback.getWindow().getDecorView(), R.id.feedbackTextCount));
        // A valid send shows the success toast and finishes the screen.
        send.performClick();
        assertEquals(feedback.getString(R.string.audit_feedback_feedback_succeed), lastToast());
        assertTrue(feedback.isFinishing());
    }
}
