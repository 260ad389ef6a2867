/*
 * Wraps a flow of SubmitDataChangesToRemote so that each collection sends batches through
 * UserCoordinatorNonEmptySubmitFilterInner, which discards any batch that has no requests.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.welvitra.diary.core.component.SubmitDataChangesToRemote

class UserCoordinatorNonEmptySubmitFilter(private val upstream: Flow<SubmitDataChangesToRemote>) : Flow<SubmitDataChangesToRemote> {
    override suspend fun collect(collector: FlowCollector<SubmitDataChangesToRemote>) {
        upstream.collect(UserCoordinatorNonEmptySubmitFilterInner(collector))
    }
}
