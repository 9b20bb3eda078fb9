/*
 * Drives the app's entry flow against AppServer: welcome, code login and the three profile steps,
 * checking both the screens and what the server and local user info end up holding. The
 * AppTestCase helpers launch screens, follow started activities, wait for background answers, log
 * in, and feed a picture to the picker. Stored user info in AppConstants decides whether the start
 * leads to login or to the main screen, so the tests set or clear it directly.
 */
package com.ralmeDex.milvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.priroria.basesample.constants.AppConstants;
import com.ralmeDex.milvp.app.App;
import com.ralmeDex.milvp.ui.activity.LoginActivity;
import com.ralmeDex.milvp.ui.activity.MainActivity;
import com.ralmeDex.milvp.ui.activity.SelectSexActivity;
import com.ralmeDex.milvp.ui.activity.SetNickNameActivity;
import com.ralmeDex.milvp.ui.activity.SetPictureActivity;
import com.ralmeDex.milvp.ui.activity.WelcomeActivity;
import com.ralmeDex.milvp.view.wheel.MyDatePicker;
import com.youth.banner.Banner;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start, code login and profile setup. */
public class EntryTest extends AppTestCase {

    @Test
    public void welcomeShowsTwoPagesAndGoMainOpensLoginOrMain() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // The welcome banner holds exactly two real pages.
        assertEquals(2, ((Banner<?, ?>) welcome.findViewById(R.id.welcomeBanner)).getRealCount());
        welcome.findViewById(R.id.goMain).performClick();
        // With no stored user info, goMain leads to LoginActivity and finishes the welcome screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(welcome));
        assertTrue(welcome.isFinishing());

        AppConstants.INSTANCE.setUserInfo("{\"id\":1}");
        // With user info stored, startApp leads to MainActivity instead.
        assertEquals(MainActivity.class.getName(), nextStarted(startApp()));
        assertSame(RuntimeEnvironment.getApplication(), App.Companion.getInstance());
    }

    @Test
    public void loginNeedsElevenDigitsAndSixCodeDigitsAndTheRightCode() {
        String phone = "13800000001";
        LoginActivity login = launch(LoginActivity.class);
        View next = login.findViewById(R.id.loginNext);
        // Ten phone digits keep next disabled even with a six-digit code. Eleven digits enable it,
        // and a five-digit code disables it again.
        type(login, R.id.phoneNumber, "1380000000");
        type(login, R.id.phoneCode, "123456");
        assertFalse(next.isEnabled());
        type(login, R.id.phoneNumber, phone);
        assertTrue(next.isEnabled());
        type(login, R.id.phoneCode, "12345");
        assertFalse(next.isEnabled());

        login.findViewById(R.id.sendCode).performClick();
        // The server records the code once the send request reaches it.
        waitUntil(() -> server.code(phone) != null);
        // settle runs the posted UI work; after that the button must show the resend text with 59
        // and stay disabled.
        settle();
        assertEquals(login.getString(R.string.app_login_forget_code_resend, 59), text(login.getWindow().getDecorView(), R.id.sendCode));
        assertFalse(login.findViewById(R.id.sendCode).isEnabled());

        String code = server.code(phone);
        // Adds one and wraps to six digits, so the typed code always differs from the real one:
        // 123456 becomes 123457, and 999999 becomes 000000.
        type(login, R.id.phoneCode, String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000));
        next.performClick();
        // A wrong code shows the 验证码错误 toast, starts no screen and stores no user info.
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertNull(nextStarted(login));
        assertEquals("", AppConstants.INSTANCE.getUserInfo());

        type(login, R.id.phoneCode, code);
        next.performClick();
        waitUntil(login::isFinishing);
        // This phone has no profile yet, so login continues to SelectSexActivity and saves the
        // phone in user info.
        assertEquals(SelectSexActivity.class.getName(), nextStarted(login));
        assertTrue(AppConstants.INSTANCE.getUserInfo().contains("\"phone\":\"" + phone + "\""));
    }

    @Test
    public void profileSetupReachesMainWithEverythingStored() throws Exception {
        String phone = "13800000002";
        // Logs in through the helper, so user info holds this phone before profile setup starts.
        login(phone);
        SelectSexActivity sex = launch(SelectSexActivity.class);
        sex.findViewById(R.id.selectMaleImg).performClick();
        sex.findViewById(R.id.selectSexNext).performClick();
        // The step finishes asynchronously, so the test waits for it. The male image is later
        // found stored on the server as sex 2.
        waitUntil(sex::isFinishing);

        SetNickNameActivity nick = follow(sex, SetNickNameActivity.class);
        assertFalse(nick.findViewById(R.id.setNameNext).isEnabled());
        nick.findViewById(R.id.setNickName).performClick();
        // Tapping setNickName opens the birthday dialog, which the test takes as the latest
        // dialog.
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((MyDatePicker) birthday.findViewById(R.id.editBirthdayDatePicker)).updateDate(1995, 4, 20);
        // updateDate uses a 0-based month, so 4 is May and the field shows 1995-5-20.
        birthday.findViewById(R.id.editBirthdayCommit).performClick();
        assertEquals("1995-5-20", text(nick.getWindow().getDecorView(), R.id.setNickName));
        // A birthday alone does not enable next; a name is also required.
        assertFalse(nick.findViewById(R.id.setNameNext).isEnabled());
        // Surrounding spaces are trimmed before storing, as the stored nick 小明 shows.
        type(nick, R.id.editName, " 小明 ");
        assertTrue(nick.findViewById(R.id.setNameNext).isEnabled());
        nick.findViewById(R.id.setNameNext).performClick();

        SetPictureActivity picture = follow(nick, SetPictureActivity.class);
        assertFalse(picture.findViewById(R.id.setPictureNext).isEnabled());
        // Only traits 1 and 3 are filled; the stored occupation joins the filled ones with a
        // slash.
        type(picture, R.id.characteristic1, "开朗");
        type(picture, R.id.characteristic3, "健谈");
        // Hands portrait.png to the picker's result listener, as if it had been chosen from the
        // gallery.
        pickPicture(picture.findViewById(R.id.selectPicture), "portrait.png");
        picture.findViewById(R.id.setPictureNext).performClick();
        waitUntil(picture::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(picture));

        // The server's stored record for this phone.
        JsonObject stored = server.user(phone);
        assertEquals("2", stored.get("sex").getAsString());
        assertEquals("1995-5-20", stored.get("age").getAsString());
        assertEquals("小明", stored.get("nick").getAsString());
        assertEquals("开朗/健谈", stored.get("occupation").getAsString());
        String portrait = stored.get("portrait").getAsString();
        // The portrait was uploaded and is served under the server's files path; the same URL is
        // kept in local user info.
        assertTrue(portrait.startsWith(server.baseUrl() + "/files/"));
        assertEquals(portrait, new JSONObject(AppConstants.INSTANCE.getUserInfo()).getString("portrait"));

        // logged out, the same phone goes straight to MainActivity
        AppConstants.INSTANCE.setUserInfo("");
        // After clearing user info, logging in again with a phone that already has a profile goes
        // straight to MainActivity and restores the nick.
        assertEquals(MainActivity.class.getName(), nextStarted(login(phone)));
        assertEquals("小明", new JSONObject(AppConstants.INSTANCE.getUserInfo()).getString("nick"));
    }
}
