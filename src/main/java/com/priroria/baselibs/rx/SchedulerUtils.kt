/*
 * Hands out a new IoMainScheduler instance on each call, typed to the stream's item type.
 */
package com.priroria.baselibs.rx

import com.priroria.baselibs.rx.scheduler.IoMainScheduler

object SchedulerUtils {

    fun <T> ioToMain():IoMainScheduler<T>{
        return IoMainScheduler<T>()
    }
}
