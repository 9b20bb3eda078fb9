/*
 * Gives BaseScheduler the RxJava io scheduler and the Android main-thread scheduler.
 */
package com.priroria.baselibs.rx.scheduler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IoMainScheduler<T> : BaseScheduler<T>(Schedulers.io(), AndroidSchedulers.mainThread())
