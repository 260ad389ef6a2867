/*
 * Groups the named Reaktive schedulers that components use to run work.
 */
package org.welvitra.diary.core.component

import com.badoo.reaktive.scheduler.Scheduler

interface Schedulers {
    val computation: Scheduler
    val ios: Scheduler
    val main: Scheduler
    val sync: Scheduler
}
