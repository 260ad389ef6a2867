/*
 * Wraps a domain event flow so that collecting it runs the source through a filtering collector,
 * which forwards only CrossDevicePreferencesUpdated events.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.welvitra.diary.core.component.DomainEvent

class CrossDevicePreferencesUpdatedFlow(private val sourceFlow: Flow<DomainEvent>): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        sourceFlow.collect(CrossDevicePreferencesUpdatedFlowCollector(collector))
    }
}
