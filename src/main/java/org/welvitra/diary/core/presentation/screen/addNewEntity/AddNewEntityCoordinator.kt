/*
 * Drives the add-new-entity screen by handing events to the base coordinator, which uses the event
 * composer to turn them into use cases. When it is built, it starts event emission and asks for
 * the initial load. It then watches for database changes and reloads the entity currently held in
 * the view state.
 */
package org.welvitra.diary.core.presentation.screen.addNewEntity

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.getAll
import org.welvitra.diary.appcore.entity.support.toJsonString
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class AddNewEntityCoordinator(
    viewState: AddNewEntityViewState,
    eventComposer: AddNewEntityEventComposer,
    resultComposer: AddNewEntityResultComposer,
): BaseCoordinator<AddNewEntityViewState, AddNewEntityEvent, AddNewEntityEventComposer>(
    "AddNewEntity", viewState, eventComposer, resultComposer
) {
    init {
        startEventEmission()
        fireEvent(InitialLoadEvent)
        // Spreads every entity model into the subscription, so a change to any of their databases
        // counts; debounce(500) merges changes that come within 500 ms into one emission.
        val databaseUpdatedEvent = EventBus
            .onDatabasesUpdatedFlow(*EntityModel.getAll().toList().toTypedArray())
            .debounce(500)
        // Reload the current entity data whenever any database changes
        databaseUpdatedEvent
            .filter { viewState.data != null }
            .onEach {
                // Re-reads data because it may have changed after the filter ran; if toJsonString
                // yields null, no LoadEvent is fired.
                viewState.data?.let { data ->
                    data.toJsonString()?.let { fireEvent(LoadEvent(it)) }
                }
            }
            .launchIn(coordinatorScope)
    }
}
