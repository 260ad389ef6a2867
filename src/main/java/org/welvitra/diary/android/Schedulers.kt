package org.welvitra.diary.android

import io.reactivex.Scheduler

/**
 * Each property is an RxJava Scheduler; implementations choose the backing threads.
 */
interface Schedulers {
    val main: Scheduler
    val computation: Scheduler
    val ios: Scheduler
    val sync: Scheduler
}
