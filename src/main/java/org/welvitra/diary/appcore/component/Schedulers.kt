/*
 * Supplies four RxJava Schedulers through one injectable object.
 */
package org.welvitra.diary.appcore.component

import io.reactivex.Scheduler

interface Schedulers {
    val sync: Scheduler
    val main: Scheduler
    val ios: Scheduler
    val computation: Scheduler
}
