/*
 * Sits between an upstream flow and a downstream collector as a type filter:
 * LinkedSubtaskRotationNeeded values are forwarded as they are, and every other value is dropped
 * without error.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.FlowCollector

import org.welvitra.diary.core.component.LinkedSubtaskRotationNeeded

class UserCoordinatorOnLinkedSubtaskRotationNeededCollector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is LinkedSubtaskRotationNeeded) {
            downstream.emit(value)
        }
    }
}
