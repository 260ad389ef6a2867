/*
 * Reloads the content-info screen when entity databases change. The coordinator passes its state
 * and composers to BaseCoordinator and starts event emission. It then turns update signals from
 * all entity models into LoadEvent firings inside coordinatorScope, so the collection ends when
 * that scope ends.
 */
package org.welvitra.diary.core.presentation.screen.organizerContentInfo

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.getAll
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class OrganizerContentInfoCoordinator(
        viewState: OrganizerContentInfoViewState,
        eventComposer: OrganizerContentInfoEventComposer,
        resultComposer: OrganizerContentInfoResultComposer
) : BaseCoordinator<OrganizerContentInfoViewState, OrganizerContentInfoEvent, OrganizerContentInfoEventComposer>(
        "OrganizerContentInfo",
        viewState,
        eventComposer,
        resultComposer
){
    init {
        startEventEmission()

        //TODO: consider call the the load every time active
        EventBus.onDatabasesUpdatedFlow(*EntityModel.getAll().toList().toTypedArray())
                .debounce(2000L)
                .onStart { emit(Unit) }
                .onEach {
                    // onStart fires one load at once. Later updates are debounced, so three
                    // updates 500 ms apart give a single LoadEvent two seconds after the last one.
                    fireEvent(LoadEvent)
                }
                .launchIn(coordinatorScope)
    }
}
