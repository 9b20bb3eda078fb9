/*
 * Exercises base-library pieces from a caller's side, on top of AppTestCase's per-test server.
 * TitleScreen and PresenterService are minimal subclasses of BaseMvpTitleActivity and
 * BaseMvpService wired to AuditProfilePresenter. The tests drive them through Robolectric
 * controllers and check the child layout, title, operator click, EventBus delivery, back button,
 * presenter attach and detach, and toasts. Other tests call FrescoConfig, EntityUtils and the
 * BaseExtKt request helpers directly. ResultInterceptor is a process-wide singleton, so the test
 * that swaps its filter relies on the @After method to put the app's ResultFilter back.
 */
package com.ralmeDex.milvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.priroria.baselibs.base.BaseMvpService;
import com.priroria.baselibs.base.BaseMvpTitleActivity;
import com.priroria.baselibs.bean.BaseBean;
import com.priroria.baselibs.ext.BaseExtKt;
import com.priroria.baselibs.http.interceptor.ResultInterceptor;
import com.priroria.baselibs.utils.EntityUtils;
import com.priroria.baselibs.utils.FrescoConfig;
import com.ralmeDex.milvp.mvp.contract.AuditProfileContract;
import com.ralmeDex.milvp.mvp.model.LoginModel;
import com.ralmeDex.milvp.mvp.presenter.AuditProfilePresenter;
import com.ralmeDex.milvp.request.SendCodeRequest;
import com.welbetec.greenchat.http.ResultFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import okhttp3.MultipartBody;
import okio.Buffer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** The base library's jobs that the app itself does not call, each from a caller's side. */
public class BaseLibraryTest extends AppTestCase {

    /** A caller's title screen. */
    public static class TitleScreen extends BaseMvpTitleActivity<AuditProfileContract.View, AuditProfileContract.Presenter>
            implements AuditProfileContract.View {
        /**
         * Filled by onEvent, so the test can see what EventBus delivered.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Set by the title operator's click callback.
         */
        boolean operated;

        @Override
        protected int attachChildLayoutRes() {
            // A layout containing welcomeImg, which the test looks for inside base_container to
            // confirm the child layout was added there.
            return R.layout.item_welcome_image;
        }

        @Override
        protected AuditProfileContract.Presenter createPresenter() {
            return new AuditProfilePresenter();
        }

        @Override
        public boolean useEventBus() {
            // Returning true is what lets the String posted in the test reach onEvent.
            return true;
        }

        @Subscribe
        public void onEvent(String event) {
            events.add(event);
        }

        @Override
        public void start() {
            setBaseTitle("我的标题");
            // The operator callback is a Kotlin function returning Unit, so the Java lambda must
            // return Unit.INSTANCE.
            setTextOperator(R.string.app_name, () -> {
                operated = true;
                return Unit.INSTANCE;
            });
        }
    }

    /** A caller's service. */
    public static class PresenterService extends BaseMvpService<AuditProfileContract.View, AuditProfileContract.Presenter>
            implements AuditProfileContract.View {
        /**
         * Kept in a field so the test can read its view before and after destroy.
         */
        final AuditProfilePresenter presenter = new AuditProfilePresenter();

        @Override
        protected AuditProfileContract.Presenter createPresenter() {
            return presenter;
        }

        @Override
        public IBinder onBind(Intent intent) {
            // Binding is not used; the controller only creates and destroys the service.
            return null;
        }
    }

    @After
    public void restoreAppFilter() {
        // ResultInterceptor is a singleton, so without this reset a filter replaced by one test
        // would carry into later tests.
        ResultInterceptor.INSTANCE.setBaseResultFilter(new ResultFilter());
    }

    @Test
    public void titleScreenShowsChildTitleOperatorAndBack() {
        // setup drives the activity through create, start and resume before any checks.
        ActivityController<TitleScreen> controller = Robolectric.buildActivity(TitleScreen.class).setup();
        TitleScreen screen = controller.get();
        View root = screen.getWindow().getDecorView();
        ViewGroup container = screen.findViewById(R.id.base_container);
        // Exactly one child: the inflated child layout.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0).findViewById(R.id.welcomeImg) != null);
        assertEquals("我的标题", text(root, R.id.tv_title_title));

        View operator = screen.findViewById(R.id.txt_title_operator);
        assertEquals(View.VISIBLE, operator.getVisibility());
        assertEquals(screen.getString(R.string.app_name), text(root, R.id.txt_title_operator));
        operator.performClick();
        assertTrue(screen.operated);

        // EventBus delivers on the posting thread by default, so the event is already recorded
        // when the next line checks it.
        EventBus.getDefault().post("事件");
        assertEquals(Arrays.asList("事件"), screen.events);

        // The back image finishes the screen; destroy then ends its lifecycle.
        screen.findViewById(R.id.img_title_back).performClick();
        assertTrue(screen.isFinishing());
        controller.destroy();
    }

    @Test
    public void serviceAttachesItsPresenterAndShowsToasts() {
        // create runs only onCreate, which is enough for the presenter to be attached with the
        // service as its view.
        ServiceController<PresenterService> controller = Robolectric.buildService(PresenterService.class).create();
        PresenterService service = controller.get();
        assertSame(service, service.presenter.getMView());
        service.showError("出错了");
        assertEquals("出错了", lastToast());
        controller.destroy();
        // Destroying the service detaches the presenter and clears its view.
        assertNull(service.presenter.getMView());
    }

    @Test
    public void frescoConfigCachesAndDownsampling() {
        Application app = RuntimeEnvironment.getApplication();
        // Both disk caches share the Fresco directory under filesDir but use separate subfolders
        // and size limits. The main cache gets 500 MB and the small cache 200 MB, reduced to 300
        // MB and 100 MB when disk space is low.
        ImagePipelineConfig config = FrescoConfig.INSTANCE.initImagePipelineConfig(app);
        DiskCacheConfig main = config.getMainDiskCacheConfig();
        DiskCacheConfig small = config.getSmallImageDiskCacheConfig();
        for (DiskCacheConfig cache : Arrays.asList(main, small)) {
            assertEquals(new File(app.getFilesDir(), "Fresco"), cache.getBaseDirectoryPathSupplier().get());
        }
        assertEquals("FrescoCache", main.getBaseDirectoryName());
        assertEquals("FrescoSmallCache", small.getBaseDirectoryName());
        assertEquals(500L * ByteConstants.MB, main.getDefaultSizeLimit());
        assertEquals(200L * ByteConstants.MB, small.getDefaultSizeLimit());
        assertEquals(300L * ByteConstants.MB, main.getLowDiskSpaceSizeLimit());
        assertEquals(100L * ByteConstants.MB, small.getLowDiskSpaceSizeLimit());
        assertTrue(config.isDownsampleEnabled());
    }

    @Test
    public void uploadBodySendsJsonNumbersAsWritten() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "face.png");
        picture.createNewFile();
        // The JSON object's two fields become two parts, followed by the file part, which gives
        // three.
        List<MultipartBody.Part> parts = EntityUtils.INSTANCE.toFileBody("{\"id\":3,\"score\":2.5}", "file", picture.getPath(), "image/png");
        assertEquals(3, parts.size());
        for (int i = 0; i < 2; i++) {
            Buffer value = new Buffer();
            parts.get(i).body().writeTo(value);
            // Numbers keep their written form: 3 stays 3 and 2.5 stays 2.5.
            assertEquals(i == 0 ? "3" : "2.5", value.readUtf8());
        }
    }

    @Test
    public void getconfigSkipsTheFilterAndLoadingWhileSubscribeFlutterHonoursThem() {
        // A filter that rejects every bean, to show which helper consults it.
        ResultInterceptor.INSTANCE.setBaseResultFilter(bean -> false);
        RulesTest.RecordingView view = new RulesTest.RecordingView();
        AtomicReference<BaseBean> result = new AtomicReference<>();
        // getconfig hands the bean to its callback even though the filter rejects it.
        BaseExtKt.getconfig(new LoginModel().sendCode(new SendCodeRequest("13800000017")), view, true, bean -> {
            result.set(bean);
            return Unit.INSTANCE;
        }, null);
        // The request runs off the main thread; waitUntil idles the main looper until the callback
        // fires.
        waitUntil(() -> result.get() != null);
        assertEquals("验证码已发送", result.get().getMsg());
        // No loading or message calls reached the view.
        assertTrue(view.calls.isEmpty());

        AtomicBoolean succeeded = new AtomicBoolean();
        // The same request through subscribeFlutter shows and hides loading, and with the
        // rejecting filter it never calls the success callback.
        BaseExtKt.subscribeFlutter(new LoginModel().sendCode(new SendCodeRequest("13800000017")), view, true, bean -> {
            succeeded.set(true);
            return Unit.INSTANCE;
        }, null);
        // hideLoading is the completion signal here, because the success callback never runs.
        waitUntil(() -> view.calls.contains("hideLoading"));
        assertEquals(Arrays.asList("showLoading", "hideLoading"), view.calls);
        assertFalse(succeeded.get());
    }
}
