/*
 * Maps each screen event to the use cases it runs, reading the current view state when an event
 * needs it. Pure state changes are wrapped in JustResult, while saving, querying and deleting
 * stored items go through use cases backed by repositories.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.data.Repositories

class EditingNoteItemsEventComposer(val viewState: EditingNoteItemsViewState, val repositories: Repositories): EventComposer<EditingNoteItemsEvent> {
    override fun toUseCase(event: EditingNoteItemsEvent): List<UseCase> {
        return when (event) {
            is SaveEvent -> {
                // Throws if noteId is still null, so a SaveEvent sent before the state holds a
                // note id fails here.
                val noteId = viewState.noteId!!
                listOf(EditingNoteItemsUseCase.Save(noteId = noteId, editingItems = viewState.editingItems, repositories = repositories))
            }
            is NoteReadyEvent -> listOf(JustResult(ToSetNoteInfo(noteId = event.note.id)))
            is UpdateOrderEvent -> listOf(JustResult(ToUpdateOrder(event.updateMap)))
            is UpdateTitleEvent -> listOf(JustResult(ToUpdateTitle(event.editingId, event.newTitle)))
            is QueryOnDueItemsEvent -> listOf(NoteItemUseCase.OnDueNoteItems(event.noteId, repositories))
            is DeleteItemEvent -> {
                // first throws if no editing item has this id, for example when the same delete
                // arrives twice.
                val item = viewState.editingItems.first { it.id == event.editingId }
                // New items exist only in the view state and are dropped locally, while Existing
                // items wrap a stored note item that must be deleted through the repository.
                listOf(when (item) {
                    is EditingNoteItemsViewState.EditingItem.New -> JustResult(ToRemoveNewItem(item))
                    is EditingNoteItemsViewState.EditingItem.Existing -> NoteItemUseCase.Delete(item.noteItem, repositories)
                })
            }
        }
    }
 }
