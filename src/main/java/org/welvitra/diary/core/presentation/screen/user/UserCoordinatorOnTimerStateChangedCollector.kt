/*
 * Forwards TimerStateChangedEvent values to the downstream collector and silently ignores any
 * other emitted value, suspending only while the downstream emit runs.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.FlowCollector

import org.welvitra.diary.core.component.TimerStateChangedEvent

class UserCoordinatorOnTimerStateChangedCollector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is TimerStateChangedEvent) {
            downstream.emit(value)
        }
    }
}
