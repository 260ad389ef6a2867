/*
 * Type filter for emissions: only SubmitDataChangesToRemote values reach the downstream collector,
 * unchanged. All other values are discarded here, so downstream never sees them.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.FlowCollector

import org.welvitra.diary.core.component.SubmitDataChangesToRemote

class UserCoordinatorOnSubmitDataChangesToRemoteCollector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is SubmitDataChangesToRemote) {
            downstream.emit(value)
        }
    }
}
