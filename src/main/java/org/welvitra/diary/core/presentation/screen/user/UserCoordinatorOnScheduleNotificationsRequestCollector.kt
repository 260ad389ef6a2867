/*
 * Filtering collector that forwards only ScheduleNotificationsRequestEvent values to the
 * downstream collector it wraps.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.FlowCollector

import org.welvitra.diary.core.component.ScheduleNotificationsRequestEvent

/**
 * The type parameter T is not used by any member.
 */
class UserCoordinatorOnScheduleNotificationsRequestCollector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Passes on only ScheduleNotificationsRequestEvent; other values are dropped.
        if (value is ScheduleNotificationsRequestEvent) {
            // Forwards the same instance and suspends until the downstream collector returns.
            downstream.emit(value)
        }
    }
}
