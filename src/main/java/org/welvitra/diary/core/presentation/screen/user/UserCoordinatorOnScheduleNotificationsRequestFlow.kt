package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the upstream flow through the matching event filter.
class UserCoordinatorOnScheduleNotificationsRequestFlow(private val upstream: Flow<Any>) : Flow<Any> {
    /**
     * Each collect call starts its own upstream collection behind a new wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(UserCoordinatorOnScheduleNotificationsRequestCollector<Any>(collector))
    }
}
