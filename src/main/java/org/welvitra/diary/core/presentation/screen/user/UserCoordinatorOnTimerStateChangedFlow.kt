/*
 * Every collect call re-collects the upstream flow through the TimerStateChangedEvent filtering
 * collector, so callers receive only those events in upstream order.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only TimerStateChangedEvent events.
class UserCoordinatorOnTimerStateChangedFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(UserCoordinatorOnTimerStateChangedCollector<Any>(collector))
    }
}
