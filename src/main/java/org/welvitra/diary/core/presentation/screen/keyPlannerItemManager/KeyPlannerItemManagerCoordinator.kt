/*
 * Keeps the key planner item manager screen loaded by firing a LoadEvent once when the coordinator
 * starts and again whenever the entity index or scheduled item databases change. Bursts of changes
 * within 300 ms collapse into one reload.
 */
package org.welvitra.diary.core.presentation.screen.keyPlannerItemManager

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class KeyPlannerItemManagerCoordinator(viewState: KeyPlannerItemManagerViewState,
                                       eventComposer: KeyPlannerItemManagerEventComposer,
                                       resultComposer: KeyPlannerItemManagerResultComposer
): BaseCoordinator<KeyPlannerItemManagerViewState, KeyPlannerItemManagerEvent, KeyPlannerItemManagerEventComposer>(
        viewType = "KeyPlannerItemManager",
        viewState = viewState,
        eventComposer = eventComposer,
        resultComposer = resultComposer) {

    init {
        startEventEmission()
        // Reload on start and whenever the related databases change
        EventBus.onDatabasesUpdatedFlow(EntityIndexModel, ScheduledItemModel)
            .debounce(300L)
            .onStart{emit(Unit)}
            .onEach {
                // View state is read at each firing, so every reload uses the current search text
                // and limit. Because onStart sits after debounce, the first load is not delayed.
                fireEvent(LoadEvent(view = viewState.view.toSerializable(), viewState.textSearch, viewState.limit))
            }.launchIn(coordinatorScope)
    }
}
