/*
 * Drives loading for the note-manager screen on top of the base coordinator. At construction it
 * starts event emission and subscribes to database-update notifications for the entity index,
 * folders and notes. Those notifications are debounced, so a burst of updates within 300
 * milliseconds yields only one load. An immediate emission at start means the screen loads once
 * without waiting for a change. Each emission fires a LoadEvent built from the view state.
 */
package org.welvitra.diary.core.presentation.screen.noteManager

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.appcore.entity.support.FolderModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

import serializable.toSerializable

class NoteManagerCoordinator(
    viewState: NoteManagerViewState,
    eventComposer: NoteManagerEventComposer,
    resultComposer: NoteManagerResultComposer
): BaseCoordinator<NoteManagerViewState, NoteManagerEvent, NoteManagerEventComposer>(
    viewType = "NoteManager",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {

    init {
        startEventEmission()
        // Load once on start, then reload whenever folders, notes or the entity index change.
        EventBus.onDatabasesUpdatedFlow(EntityIndexModel, FolderModel, NoteModel)
            .debounce(300)
            .onStart { emit(Unit) }
            .onEach {
                // The view state is read when each emission arrives, so a reload uses the view,
                // search text and limit current at that moment.
                fireEvent(LoadEvent(viewState.view.toSerializable(), viewState.textSearch, viewState.limit))
            }
            .launchIn(coordinatorScope)
    }
}
