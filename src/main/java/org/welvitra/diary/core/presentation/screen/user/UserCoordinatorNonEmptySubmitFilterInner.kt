/*
 * Forwards a SubmitDataChangesToRemote downstream only when its requests collection is non-empty,
 * so a batch with zero requests never reaches the collector.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.FlowCollector

import org.welvitra.diary.core.component.SubmitDataChangesToRemote

class UserCoordinatorNonEmptySubmitFilterInner(private val downstream: FlowCollector<SubmitDataChangesToRemote>) : FlowCollector<SubmitDataChangesToRemote> {
    override suspend fun emit(value: SubmitDataChangesToRemote) {
        if (value.requests.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
