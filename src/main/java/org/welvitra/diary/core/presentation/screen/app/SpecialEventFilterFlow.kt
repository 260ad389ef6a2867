/*
 * Narrows an untyped event stream to events typed as PreferencesUpdated for downstream collectors.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.welvitra.diary.core.component.PreferencesUpdated

// Passes on only events that are preference updates.
class SpecialEventFilterFlow(
    private val upstream: Flow<Any>
): Flow<PreferencesUpdated> {
    override suspend fun collect(collector: FlowCollector<PreferencesUpdated>) {
       upstream.collect {
           // The smart cast lets the value be emitted as PreferencesUpdated; all other events are
           // dropped without notice.
           if (it is PreferencesUpdated) {
               collector.emit(it)
           }
       }
    }
}
