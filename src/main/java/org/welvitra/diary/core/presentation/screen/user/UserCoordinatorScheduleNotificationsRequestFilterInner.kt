/*
 * Forwards only ScheduleNotificationsRequestEvent instances downstream, while nulls and values of
 * any other type fail the is check and are dropped.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.FlowCollector

import org.welvitra.diary.core.component.ScheduleNotificationsRequestEvent

class UserCoordinatorScheduleNotificationsRequestFilterInner(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(it: Any?) {
        if (it is ScheduleNotificationsRequestEvent) {
            downstream.emit(it)
        }
    }
}
