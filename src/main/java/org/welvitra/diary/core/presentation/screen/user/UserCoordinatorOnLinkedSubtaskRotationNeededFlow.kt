/*
 * Gives a filtered view of the upstream flow. Each collect call collects the upstream again and
 * wraps the caller's collector in the LinkedSubtaskRotationNeeded filtering collector, so no
 * emissions are buffered or shared.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only LinkedSubtaskRotationNeeded events.
class UserCoordinatorOnLinkedSubtaskRotationNeededFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(UserCoordinatorOnLinkedSubtaskRotationNeededCollector<Any>(collector))
    }
}
