/*
 * Reloads the organizer manager screen whenever any entity database changes. Database-update
 * notifications for every entity model are debounced and turned into a LoadEvent built from the
 * current view state. The flow runs in the coordinator scope. It also emits once at start, so the
 * screen loads without waiting for a change.
 */
package org.welvitra.diary.core.presentation.screen.organizerManager

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.getAll
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class OrganizerManagerCoordinator(
        viewState: OrganizerManagerViewState,
        eventComposer: OrganizerManagerEventComposer,
        resultComposer: OrganizerManagerResultComposer

) : BaseCoordinator<OrganizerManagerViewState, OrganizerManagerEvent, OrganizerManagerEventComposer>(
        "OrganizerManager",
        viewState,
        eventComposer,
        resultComposer
) {
    init {
        // Runs before the flow below is launched, so event emission is already started when the
        // first LoadEvent fires.
        startEventEmission()
        // Because onStart comes after debounce, the initial emission is not delayed 500 ms, while
        // a burst of updates inside 500 ms collapses into one reload.
        EventBus.onDatabasesUpdatedFlow(*EntityModel.getAll().toList().toTypedArray())
                .debounce(500)
                .onStart { emit(Unit) }
                .onEach {
                    // View state is read on each emission, so every reload uses the current view,
                    // search text and limit.
                    fireEvent(LoadEvent(viewState.view.toSerializable(), viewState.textSearch, viewState.limit))
                }
                .launchIn(coordinatorScope)
    }
}
