package com.ralmeDex.milvp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.priroria.basesample.constants.AppConstants;
import com.ralmeDex.milvp.ui.activity.LoginActivity;
import com.ralmeDex.milvp.ui.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts each test as the app is started: App from the manifest, the server stand-in set as the server address. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected AppServer server;

    @Before
    public void startServer() throws IOException {
        // A fresh server for each test. Its address goes into BASE_URL before any screen sends a
        // request, so every request reaches this server.
        server = AppServer.start();
        AppConstants.INSTANCE.setBASE_URL(server.baseUrl());
        // Granted up front so the picture and camera paths run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create through resume; settle then lets posted work such as layout finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen that the activity started last, which must be of the given type. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so a later nextStarted no longer sees it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + ", got " + next, next != null
                && type.getName().equals(next.getComponent().getClassName()));
        return launch(type, next);
    }

    /** The app's start: WelcomeActivity (which fills the sample profiles), then goMain. */
    protected static Activity startApp() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        welcome.findViewById(R.id.goMain).performClick();
        return welcome;
    }

    /** Runs the main looper's due work and a few frames, so views lay out. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for the background request to answer on the main thread. */
    protected static void waitUntil(BooleanSupplier done) {
        // Polls for at most 15 seconds. Each round sleeps so the request thread can progress, then
        // idles the main looper to deliver its answer.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static String nextStarted(Activity activity) {
        // Peeks without consuming, so a later follow still finds the intent.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's toasts use a custom view, so the text is read from its tv_prompt.
        return toast == null ? null : text(toast.getView(), R.id.tv_prompt);
    }

    protected static View item(RecyclerView list, int position) {
        // Settles first so the list has laid out and bound the holder. An unbound position gives
        // null here and throws.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs the phone in through LoginActivity with the code the server stand-in sent. */
    protected LoginActivity login(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.phoneNumber, phone);
        login.findViewById(R.id.sendCode).performClick();
        // The code can only be read once the server has handled the send request.
        waitUntil(() -> server.code(phone) != null);
        type(login, R.id.phoneCode, server.code(phone));
        login.findViewById(R.id.loginNext).performClick();
        waitUntil(login::isFinishing);
        return login;
    }

    /**
     * Taps the view that opens PictureSelector, then hands a picture file to the listener the app gave
     * it, as the gallery would. PictureSelector ignores a second opening within 800 ms of the clock.
     */
    protected static void pickPicture(View opener, String name) throws IOException, InterruptedException {
        // Waits out PictureSelector's 800 ms guard, so a second pick in the same test is not
        // ignored.
        Thread.sleep(800);
        // Cleared so that, if the click did not open the selector, the onResult call below fails
        // at once.
        PictureSelectionConfig.listener = null;
        opener.performClick();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        List<LocalMedia> result = new ArrayList<>();
        result.add(media);
        PictureSelectionConfig.listener.onResult(result);
        settle();
    }
}
