/*
 * Passes a value on to the wrapped collector only when the coordinator's
 * userOperations.shouldProcess accepts it; rejected values are dropped.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.FlowCollector

class ShouldProcessCollector<T>(
    private val downstream: FlowCollector<T>,
    private val coordinator: UserCoordinator
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is generic, but every value must be a UserOperation or this cast throws.
        if (coordinator.userOperations.shouldProcess(value as UserOperation)) {
            downstream.emit(value)
        }
    }
}
