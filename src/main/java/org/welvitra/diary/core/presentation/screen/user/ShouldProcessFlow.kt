/*
 * Filters an operation flow through shouldProcess by wrapping the caller's collector in a
 * ShouldProcessCollector before collecting upstream.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShouldProcessFlow(private val upstream: Flow<UserOperation>, private val coordinator: UserCoordinator): Flow<UserOperation> {
    override suspend fun collect(collector: FlowCollector<UserOperation>) {
        // A new wrapper is built on every collect call, so each collection is filtered on its own.
        upstream.collect(ShouldProcessCollector(collector, coordinator))
    }
}
