/*
 * Filters the upstream flow without operators. Every collect call starts a new collection of the
 * upstream, passing values through the SubmitDataChangesToRemote filtering collector before they
 * reach the caller's collector.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only SubmitDataChangesToRemote events.
class UserCoordinatorOnSubmitDataChangesToRemoteFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(UserCoordinatorOnSubmitDataChangesToRemoteCollector<Any>(collector))
    }
}
