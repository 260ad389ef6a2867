/*
 * Triggers a load for one entity right away, then again whenever EventBus reports that item
 * updated. Updates are debounced and collected in the given scope until it is cancelled.
 */
package org.welvitra.diary.core.component.architecture

import entity.Entity
import entity.support.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.welvitra.diary.core.component.EventBus

class ViewEntityCoordinatorHelper<T : Entity>(val scope: CoroutineScope, entity: Item<out T>, val fireLoadEvent: () -> Unit) {

    /**
     * Unchecked cast that narrows the out-projected item so it can be passed to the EventBus call.
     */
    val entity = entity as Item<T>

    /**
     * Each call fires a load and launches another collector, so one call per helper gives one
     * reload per update burst.
     */
    fun init() {
        fireLoadEvent()
        // With a 200 ms debounce, updates at 0, 100 and 250 ms cause a single reload at 450 ms.
        EventBus.onSingleItemUpdatedFlow(entity)
                .debounce(200)
                .onEach { fireLoadEvent() }
                .launchIn(scope)
    }
}
