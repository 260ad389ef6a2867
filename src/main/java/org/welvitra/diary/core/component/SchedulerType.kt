/*
 * Closed set of four singleton scheduler kinds that toDispatcher maps to coroutine dispatchers.
 */
package org.welvitra.diary.core.component

sealed class SchedulerType {
    object IO: SchedulerType()
    object UI: SchedulerType()
    object Sync: SchedulerType()
    object Computation: SchedulerType()
}
