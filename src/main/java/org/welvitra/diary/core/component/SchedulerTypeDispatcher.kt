/*
 * Maps each scheduler kind to a coroutine dispatcher: UI uses getMainDispatcher, while IO, Sync
 * and Computation all share Dispatchers.Default.
 */
package org.welvitra.diary.core.component

import common.getMainDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun SchedulerType.toDispatcher(): CoroutineDispatcher = when(this) {
    SchedulerType.IO -> Dispatchers.Default
    SchedulerType.UI -> getMainDispatcher()
    SchedulerType.Sync -> Dispatchers.Default
    SchedulerType.Computation -> Dispatchers.Default
}
