/*
 * Drives the trash bin screen by turning trash item database updates into load events, so the list
 * is fetched once at startup and again after changes settle.
 */
package org.welvitra.diary.core.presentation.screen.trashBin

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.appcore.entity.support.TrashItemModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class TrashBinCoordinator(
    viewState: TrashBinViewState,
    eventComposer: TrashBinEventComposer,
    resultComposer: TrashBinResultComposer,
) : BaseCoordinator<
    TrashBinViewState,
    TrashBinEvent,
    TrashBinEventComposer>("TrashBin", viewState, eventComposer, resultComposer) {

    /**
     * debounce(300) waits 300 ms without a new update, so a burst of changes yields one reload;
     * onStart sits after it, so the first load is not delayed.
     */
    init {
        startEventEmission()
        // Reload the trash items on start and whenever trash items change in the database
        EventBus.onDatabaseUpdatedFlow(TrashItemModel)
            .debounce(300)
            .onStart { emit(Unit) }
            .onEach { fireEvent(LoadTrashItemsEvent) }
            .launchIn(coordinatorScope)
    }
}
