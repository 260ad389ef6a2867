/*
 * Runs the note-items screen's event loop and reports results back to callers. Callers push the
 * note in with noteReady or noteChanged, and those become events. The composer turns each event
 * into use cases, and their results reach listeners such as the count callback. Once a note is
 * ready, later updates to that note trigger a new query of its items.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.ReminderScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class NoteItemsCoordinator(
        repositories: Repositories,
        viewState: NoteItemsViewState,
        reminderScheduler: ReminderScheduler,
        eventComposer: NoteItemsEventComposer,
        resultComposer: NoteItemsResultComposer
) : BaseCoordinator<NoteItemsViewState, NoteItemsEvent, NoteItemsEventComposer>
        ("NoteItems",
                viewState,
                eventComposer,
                resultComposer) {
    init {

        startEventEmission()
        // For each NoteReadyEvent, a subscription to that note's item updates fires
        // QueryNoteItemsEvent at most once per 250 ms burst, and it is released when the
        // coordinator is destroyed.
        listenToEvent {
            when (it) {
                is NoteReadyEvent -> {
                    // Re-query the note's items whenever the note is updated, debounced by 250 ms
                    disposeOnDestroy(EventBus.onSingleItemUpdated(it.note.toItem()).debounceMillisMain(250).subscribeThreadLocal { _ ->
                        fireEvent(QueryNoteItemsEvent(it.note.id))
                    })
                }
                else -> {}
            }
        }

    }

    override fun destroy() {
        super.destroy()
    }

    fun noteChanged(note: Note) {
        fireEvent(NoteChangedEvent(note))
    }

    fun noteReady(note: Note) {
        fireEvent(NoteReadyEvent(note))
    }

    /**
     * From each QueryForNote success this reports (on-due, snoozed, finished) counts, and finished
     * means not snoozing. With 3 on-due items and 5 snoozed-or-finished items of which 2 are
     * snoozing, action receives (3, 2, 3).
     */
    fun onOnDueSnoozedAndDoneCountChanged(action: (Triple<Int, Int, Int>) -> Unit) {
        listenToResult {
            when (it) {
                is NoteItemUseCase.QueryForNote.Success -> {
                    val snoozeCount = it.snoozedAndFinishedItems.filter { it.isSnoozing }.count()
                    action(Triple(it.onDueItems.size,
                            snoozeCount,
                            it.snoozedAndFinishedItems.size - snoozeCount))
                }
            }
        }
    }

    /**
     * The mode-switch result is fired directly rather than going through an event and the
     * composer.
     */
    fun switchToEditMode() {
        fireResult(ToSwitchToEditMode)
    }

    fun switchToViewMode() {
        fireResult(ToSwitchToViewMode)
    }

}
