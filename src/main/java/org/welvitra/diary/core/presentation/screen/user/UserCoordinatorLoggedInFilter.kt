/*
 * Wraps an upstream flow so that each collection sends values through the logged-in check in
 * UserCoordinatorLoggedInFilterInner before they reach the collector.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserCoordinatorLoggedInFilter(private val upstream: Flow<Any?>, private val userCoordinator: UserCoordinator) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(UserCoordinatorLoggedInFilterInner(collector, userCoordinator))
    }
}
