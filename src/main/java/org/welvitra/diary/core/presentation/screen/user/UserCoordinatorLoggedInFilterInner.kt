/*
 * Passes each value downstream only if preferences.userUID is non-null at that moment, so values
 * emitted while it is null are dropped, not buffered.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.FlowCollector

import org.welvitra.diary.core.component.userUID

class UserCoordinatorLoggedInFilterInner(private val downstream: FlowCollector<Any?>, private val userCoordinator: UserCoordinator) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (userCoordinator.preferences.userUID != null) {
            downstream.emit(value)
        }
    }
}
