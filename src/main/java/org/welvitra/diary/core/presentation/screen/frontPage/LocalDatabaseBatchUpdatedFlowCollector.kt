/*
 * Passes on only LocalDatabaseBatchUpdated values to the downstream collector and drops the rest;
 * emit suspends until downstream has handled the value.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import kotlinx.coroutines.flow.FlowCollector

import org.welvitra.diary.core.component.LocalDatabaseBatchUpdated

class LocalDatabaseBatchUpdatedFlowCollector(private val downstream: FlowCollector<Any>): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is LocalDatabaseBatchUpdated) downstream.emit(value)
    }
}
