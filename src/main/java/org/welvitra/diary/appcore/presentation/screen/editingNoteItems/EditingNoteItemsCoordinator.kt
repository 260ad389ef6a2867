/*
 * Coordinates the note-items editing screen by turning calls into events that the base coordinator
 * passes to the event composer and then the result composer. A note must be announced through
 * noteReady first, because that is what starts the due-item queries and the live refresh.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class EditingNoteItemsCoordinator(viewState: EditingNoteItemsViewState,
                                  eventComposer: EditingNoteItemsEventComposer,
                                  resultComposer: EditingNoteItemsResultComposer
                               ): BaseCoordinator<EditingNoteItemsViewState, EditingNoteItemsEvent, EditingNoteItemsEventComposer>(
    tag = "EditingNoteItems",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {
    init {
        startEventEmission()

        listenToEvent { event ->
            when (event) {
                is NoteReadyEvent -> {
                    // Loads the due items once right away, then the subscription below refreshes
                    // them.
                    fireEvent(QueryOnDueItemsEvent(noteId = event.note.id))
                    // Updates to this note's item arrive in bursts, so a 100 ms debounce collapses
                    // them into one re-query; the subscription is disposed when the coordinator is
                    // destroyed.
                    disposeOnDestroy(EventBus.onSingleItemUpdated(event.note.toItem()).debounceMillisMain(100).subscribeThreadLocal { eventBus ->
                        fireEvent(QueryOnDueItemsEvent(noteId = event.note.id))
                    })
                }
                else -> {}
            }
        }

    }

    fun startEditing() {

    }

    fun noteReady(note: Note) {
        fireEvent(NoteReadyEvent(note))
    }

    /**
     * The note must already be ready, because the composer reads noteId with a non-null assertion.
     */
    fun save() {
        fireEvent(SaveEvent)
    }

}
