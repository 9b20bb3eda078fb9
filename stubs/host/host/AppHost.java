/*
 * Stand-in for the app's host program: Robolectric creates App and the launcher activity from the
 * manifest, with the server stand-in on 127.0.0.1, and this prints what the start shows. It is the
 * README's start command (mvn test -Dtest=AppHost), not a test.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.priroria.baselibs.http.interceptor.ResultInterceptor;
import com.priroria.basesample.constants.AppConstants;
import com.ralmeDex.milvp.R;
import com.youth.banner.Banner;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start();
        AppConstants.INSTANCE.setBASE_URL(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Field filter = ResultInterceptor.class.getDeclaredField("baseResultFilter");
        filter.setAccessible(true);
        System.out.println("App: " + app.getClass().getName() + ", Fresco started: " + Fresco.hasBeenInitialized()
                + ", result filter: " + filter.get(ResultInterceptor.INSTANCE));
        System.out.println("Server stand-in: " + AppConstants.INSTANCE.getBASE_URL());

        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Banner<?, ?> banner = screen.findViewById(R.id.welcomeBanner);
        System.out.println("Banner pages: " + banner.getRealCount());
        screen.findViewById(R.id.goMain).performClick();
        launch(shadowOf(screen).getNextStartedActivity());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started: " + type.getSimpleName());
        return activity;
    }
}
