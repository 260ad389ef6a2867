/*
 * Forwards only CrossDevicePreferencesUpdated values to the downstream collector and drops all
 * others; emit suspends until downstream has handled the value.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import kotlinx.coroutines.flow.FlowCollector

import org.welvitra.diary.core.component.CrossDevicePreferencesUpdated

class CrossDevicePreferencesUpdatedFlowCollector(private val downstream: FlowCollector<Any>): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is CrossDevicePreferencesUpdated) downstream.emit(value)
    }
}
