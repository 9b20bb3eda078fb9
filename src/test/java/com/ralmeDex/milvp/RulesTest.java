/*
 * Tests shared helpers and the request path directly, without the screens: AuditTagUtil's tag, age
 * and boom rules, EntityUtils' maps and multipart parts, the subscribe extensions on their
 * offline, filtered and error paths, presenter detaching, and ExceptionHandle's messages.
 * RecordingView logs each IView call as a string, so a test can assert the exact order of loading
 * and message callbacks. One test replaces the global result filter on ResultInterceptor, and the
 * @After method sets a new ResultFilter again so later tests do not inherit the replacement.
 */
package com.ralmeDex.milvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonParseException;
import com.priroria.baselibs.bean.BaseBean;
import com.priroria.baselibs.ext.BaseExtKt;
import com.priroria.baselibs.http.exception.ExceptionHandle;
import com.priroria.baselibs.http.interceptor.ResultInterceptor;
import com.priroria.baselibs.mvp.BaseModel;
import com.priroria.baselibs.mvp.BasePresenter;
import com.priroria.baselibs.mvp.IView;
import com.priroria.baselibs.utils.EntityUtils;
import com.priroria.basesample.constants.AppConstants;
import com.ralmeDex.milvp.bean.HomeFindBean;
import com.ralmeDex.milvp.request.UploadRequest;
import com.ralmeDex.milvp.ui.activity.AuditProfileActivity;
import com.ralmeDex.milvp.util.AuditTagUtil;
import com.welbetec.greenchat.http.ResultFilter;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules and error paths the jobs rest on. */
public class RulesTest extends AppTestCase {

    /** Records what the presenter layer tells its view. */
    static class RecordingView implements IView {
        /**
         * Calls are kept in order. showDefaultMsg and showMsg log the same "msg:" prefix, so the
         * tests do not tell them apart.
         */
        final List<String> calls = new ArrayList<>();

        public void showLoading() { calls.add("showLoading"); }
        public void hideLoading() { calls.add("hideLoading"); }
        public void showError(String errorMsg) { calls.add("error:" + errorMsg); }
        public void showDefaultMsg(String msg) { calls.add("msg:" + msg); }
        public void showMsg(String msg) { calls.add("msg:" + msg); }
    }

    @After
    public void restoreAppFilter() {
        // The filter lives on a singleton, so without this reset the reject-all filter would apply
        // to every later result in the run.
        ResultInterceptor.INSTANCE.setBaseResultFilter(new ResultFilter());
    }

    @Test
    public void auditTagUtilRules() {
        // The activity is launched only to give AuditTagUtil a Context.
        Activity activity = launch(AuditProfileActivity.class);
        // Empty entries are skipped, so ",0,,2," gives tags 0 and 2, each written as "#" plus its
        // name and a space.
        assertEquals("#爱运动 #是吃货 ", AuditTagUtil.INSTANCE.getDataString(activity, ",0,,2,"));
        AppConstants.INSTANCE.setLikeTag(",,");
        // A string holding only empty entries falls back to a single fixed name, not an empty
        // list.
        assertEquals(Collections.singletonList("爱旅行"), AuditTagUtil.INSTANCE.getTagList(activity));
        AppConstants.INSTANCE.setLikeTag(",5,3");
        // The result follows the stored order, not the table order, so ",5,3" gives tag 5 and then
        // tag 3.
        assertEquals(Arrays.asList("养宠物", "会穿搭"), AuditTagUtil.INSTANCE.getTagList(activity));

        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, 1);
        // A birth date in the future gives 0, never a negative age.
        assertEquals(0, AuditTagUtil.INSTANCE.getAgeByBirth(birth.getTime()));
        birth.add(Calendar.YEAR, -21);
        // Net of both steps, the date is twenty years and one day back, so this year's birthday
        // has passed and the age is 20.
        birth.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(20, AuditTagUtil.INSTANCE.getAgeByBirth(birth.getTime()));

        startApp();
        // Empty entries are dropped but duplicates kept, so ",3,,5,3" yields the ids 3, 5 and 3.
        AppConstants.INSTANCE.setBoom(",3,,5,3");
        List<Integer> ids = new ArrayList<>();
        for (HomeFindBean bean : AuditTagUtil.INSTANCE.getBoomData()) {
            ids.add(bean.getId());
        }
        assertEquals(Arrays.asList(3, 5, 3), ids);
        // An id missing from the data gives null rather than an exception.
        assertNull(AuditTagUtil.INSTANCE.findBean(999));
    }

    @Test
    public void entityUtilsRules() throws Exception {
        // The null fourth argument leaves no "json" key, so only three entries remain.
        Map<String, String> map = EntityUtils.INSTANCE.entityToMap(new UploadRequest("file", "/a.png", "image/png", null));
        assertEquals(3, map.size());
        assertFalse(map.containsKey("json"));
        assertEquals("/a.png", map.get("path"));
        // An empty JSON string gives null, not an empty map.
        assertNull(EntityUtils.INSTANCE.jsonToMap(""));

        File file = File.createTempFile("pic", ".png");
        // One form part is made per JSON field in order, then the file part last. Two fields give
        // three parts, the file part carrying the given field name and the temp file's name.
        List<MultipartBody.Part> parts = EntityUtils.INSTANCE.toFileBody("{\"nick\":\"a\",\"sex\":\"2\"}", "file", file.getPath(), "image/png");
        assertEquals(3, parts.size());
        assertTrue(parts.get(0).headers().get("Content-Disposition").contains("name=\"nick\""));
        assertTrue(parts.get(2).headers().get("Content-Disposition").contains("name=\"file\"; filename=\"" + file.getName() + "\""));
        Buffer value = new Buffer();
        parts.get(1).body().writeTo(value);
        // The second part's body is the raw value of sex, with no quotes.
        assertEquals("2", value.readUtf8());
    }

    @Test
    public void requestsSkipOfflineDropFilteredResultsAndReportErrors() {
        RecordingView view = new RecordingView();
        AtomicBoolean succeeded = new AtomicBoolean();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and the loading flag true, the expected sequence is showLoading,
        // the offline message and hideLoading, and success never runs.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BaseExtKt.subscribeOn(Observable.just(new BaseBean()), new BaseModel(), view, true, bean -> {
            succeeded.set(true);
            return Unit.INSTANCE;
        }, null);
        settle();
        assertEquals(Arrays.asList("showLoading", "msg:当前网络不可用，请检查网络设置", "hideLoading"), view.calls);
        assertFalse(succeeded.get());

        view.calls.clear();
        // A filter that rejects every result must stop the success callback. hideLoading is the
        // signal that the request ended.
        ResultInterceptor.INSTANCE.setBaseResultFilter(bean -> false);
        BaseExtKt.subscribe(Observable.just(new BaseBean()), view, bean -> {
            succeeded.set(true);
            return Unit.INSTANCE;
        }, true, null);
        waitUntil(() -> view.calls.contains("hideLoading"));
        assertFalse(succeeded.get());

        view.calls.clear();
        AtomicBoolean failed = new AtomicBoolean();
        // With the loading flag false there is no showLoading, yet hideLoading still precedes
        // showError with the timeout text, and the error callback runs.
        BaseExtKt.subscribe(Observable.<BaseBean>error(new SocketTimeoutException()), view, bean -> Unit.INSTANCE, false, error -> {
            failed.set(true);
            return Unit.INSTANCE;
        });
        waitUntil(failed::get);
        assertEquals(Arrays.asList("hideLoading", "error:网络连接超时，请稍后重试"), view.calls);
    }

    @Test
    public void detachingThePresenterCancelsItsRequests() {
        BaseModel model = new BaseModel();
        BasePresenter<BaseModel, IView> presenter = new BasePresenter<BaseModel, IView>() {
            @Override
            public BaseModel createModel() {
                return model;
            }
        };
        presenter.attachView(new RecordingView());
        AtomicBoolean subscribed = new AtomicBoolean();
        AtomicBoolean cancelled = new AtomicBoolean();
        // never() keeps the request open, so only detaching can dispose it. The flags record the
        // subscribe and the dispose.
        Observable<BaseBean> request = Observable.<BaseBean>never()
                .doOnSubscribe(d -> subscribed.set(true)).doOnDispose(() -> cancelled.set(true));
        BaseExtKt.subscribeOn(request, presenter.getMModel(), presenter.getMView(), false, bean -> Unit.INSTANCE, null);
        waitUntil(subscribed::get);
        // detachView must dispose the pending request and clear the view reference.
        presenter.detachView();
        waitUntil(cancelled::get);
        assertNull(presenter.getMView());
    }

    @Test
    public void errorMessages() {
        ExceptionHandle handle = ExceptionHandle.INSTANCE;
        MediaType json = MediaType.parse("application/json");
        // For an HTTP error with a JSON body, the body's msg field is returned. A body that is not
        // JSON falls back to the server-error text with the status code.
        assertEquals("验证码错误", handle.handleException(new HttpException(
                Response.error(400, ResponseBody.create(json, "{\"code\":400,\"msg\":\"验证码错误\"}")))));
        assertEquals("服务器异常(502)", handle.handleException(new HttpException(
                Response.error(502, ResponseBody.create(json, "Bad Gateway")))));
        assertEquals("网络连接超时，请稍后重试", handle.handleException(new SocketTimeoutException()));
        assertEquals("网络连接异常，请检查网络", handle.handleException(new ConnectException()));
        // Parse, timeout and connection failures map to fixed texts, and any other exception gets
        // the generic one.
        assertEquals("数据解析异常", handle.handleException(new JsonParseException("x")));
        assertEquals("未知错误，请稍后重试", handle.handleException(new IllegalStateException()));
    }
}
