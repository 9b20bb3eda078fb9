/*
 * Kotlin extensions for logging, full-screen window setup, toasts, and binding RxJava observables
 * to an IView. The request helpers run the source through SchedulerUtils.ioToMain and hide loading
 * on the first item or on error. They pass items to onSuccess only when
 * ResultInterceptor.codeFiltration accepts them, and send ExceptionHandle results to
 * view.showError. subscribeOn registers its Disposable with the IModel, while the other helpers
 * return the Disposable to the caller.
 */
package com.priroria.baselibs.ext

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.priroria.baselibs.bean.BaseBean
import com.priroria.baselibs.http.exception.ExceptionHandle
import com.priroria.baselibs.http.interceptor.ResultInterceptor
import com.priroria.baselibs.mvp.IModel
import com.priroria.baselibs.mvp.IView
import com.priroria.baselibs.rx.SchedulerUtils
import com.priroria.baselibs.utils.NetWorkUtil
import com.priroria.baselibs.widget.CustomToast
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * A null content is logged as an empty string, and the tag is the receiver's simple class name
 * prefixed with four asterisks.
 */
fun Any.loge(content: String?) {
    Log.e("****" + javaClass.simpleName, content ?: "")
}
/**
 * Falls back to the receiver's simple class name when tag is null.
 */
fun Any.loge(tag: String?,content: String?) {
    Log.e(tag?:javaClass.simpleName, content ?: "")
}

/**
 * Must run before the activity sets its content view, because requestWindowFeature fails once
 * content has been added; FLAG_SECURE also blocks screenshots of this window.
 */
fun Activity.fullScreen() {
    with(window){
        addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)//隐藏标题栏
        setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

/**
 * Uses the application context so the toast does not hold the activity, and shows nothing when the
 * fragment is detached and activity is null.
 */
fun Fragment.showToast(content: String) {
    activity?.applicationContext?.let {
        CustomToast(it, content).show()
    }
}

fun Context.showToast(content: String) {
    CustomToast(this, content).show()
}

fun Any.showToast(context: Context, content: String) {
    CustomToast(context, content).show()
}

/**
 * 网络请求
 * @param model IModel?
 * @param view IView?
 * @param isShowLoading Boolean
 * @param onSuccess Function1<[@kotlin.ParameterName] T, Unit>
 * @param onError Function1<Throwable, Unit>?
 */
fun <T: BaseBean> Observable<T>.subscribeOn(
    model: IModel?,
    view: IView?,
    isShowLoading: Boolean = true,
    onSuccess: (T) -> Unit,
    onError: ((Throwable) -> Unit)? = null,
) {
    compose(SchedulerUtils.ioToMain())
        .subscribe(object : Observer<T> {
            override fun onSubscribe(d: Disposable) {
                if (isShowLoading)
                    view?.showLoading()
                model?.addDisposable(d)

                // The offline check comes after showLoading, so the direct onComplete call is what
                // hides the loading indicator once the request is disposed.
                if (!NetWorkUtil.isConnected()) {
                    view?.showDefaultMsg("当前网络不可用，请检查网络设置")
                    d.dispose()
                    onComplete()
                }
            }

            // Loading is hidden before filtering, so it also disappears for responses that
            // codeFiltration rejects.
            override fun onNext(t: T) {
                view?.hideLoading()
                if (ResultInterceptor.codeFiltration(t)) {
                    onSuccess(t)
                }
            }

            override fun onComplete() {
                view?.hideLoading()
            }

            // The caller's onError runs before the view hides loading and shows the handled error.
            override fun onError(t: Throwable) {
                onError?.invoke(t)
                view?.hideLoading()
                view?.showError(ExceptionHandle.handleException(t))
            }
        })
}

fun <T : BaseBean> Observable<T>.subscribe(
    view: IView?,
    onSuccess: (T) -> Unit,
    isShowLoading: Boolean = true,
    onError: ((Throwable) -> Unit)? = null,
) : Disposable {
    // Loading is shown at call time rather than in onSubscribe, and no network check is made
    // before subscribing.
    if (isShowLoading) view?.showLoading()
    return compose(SchedulerUtils.ioToMain()).subscribe({
            view?.hideLoading()
            if (ResultInterceptor.codeFiltration(it)) {
                onSuccess(it)
            }
        }, {
            onError?.invoke(it)
            view?.hideLoading()
            view?.showError(ExceptionHandle.handleException(it))
        })
}


fun <T : BaseBean> Observable<T>.subscribeFlutter(
    view: IView?,
    isShowLoading: Boolean = true,
    onSuccess: (T) -> Unit,
    onError: ((Throwable) -> Unit)? = null
) : Disposable {
    if (isShowLoading) view?.showLoading()
    return compose(SchedulerUtils.ioToMain()).subscribe({
            view?.hideLoading()
            if (ResultInterceptor.codeFiltration(it)) {
                onSuccess(it)
            }
        }, {
            onError?.invoke(it)
            view?.hideLoading()
            view?.showError(ExceptionHandle.handleException(it))
        })
}

/**
 * Accepts any T rather than a BaseBean, so each item goes straight to onSuccess without
 * codeFiltration.
 */
fun <T> Observable<T>.getconfig(
    view: IView?,
    isShowLoading: Boolean = true,
    onSuccess: (T) -> Unit,
    onError: ((Throwable) -> Unit)? = null
) : Disposable {
    return compose(SchedulerUtils.ioToMain()).subscribe({
        onSuccess(it)
    }, {
        onError?.invoke(it)
        it.printStackTrace()
        view?.showError(ExceptionHandle.handleException(it))
    })
}
