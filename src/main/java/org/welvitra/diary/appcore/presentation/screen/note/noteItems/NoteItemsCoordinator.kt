/*
 * Coordinates the note-items screen on top of BaseCoordinator, and builds default event and result
 * composers from the given view state, repositories and scheduler. At construction it watches two
 * things. A successful note query with no on-due items, while in edit mode, fires
 * NewItemRequestEvent. Each NoteReadyEvent subscribes to EventBus updates for that note and
 * re-queries its items on every update. Subscriptions are released through disposeOnDestroy.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.extensionFunction.toItem

class NoteItemsCoordinator(
    repositories: Repositories,
    viewState: NoteItemsViewState,
    reminderScheduler: ReminderScheduler,
    eventComposer: NoteItemsEventComposer = NoteItemsEventComposer(viewState, repositories, reminderScheduler),
    resultComposer: NoteItemsResultComposer = NoteItemsResultComposer(viewState)
): BaseCoordinator<NoteItemsViewState, NoteItemsEvent, NoteItemsEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()

        //check new item require
        val disposable = observeForResult(NoteItemUseCase.QueryForNote.Success::class.java)
                .filter { it.onDueItems.isEmpty() && viewState.editMode }
                .subscribe {
                    fireEvent(NewItemRequestEvent)
                }
        disposeOnDestroy(disposable)
        val readyDisposable = observeForEvent(NoteReadyEvent::class.java)
                .subscribe { event ->
                    val itemDisposable = EventBus.onSingleItemUpdated(event.note.toItem())
                            .subscribe {
                                fireEvent(QueryNoteItemsEvent(noteId = event.note.id))
                            }
                    disposeOnDestroy(itemDisposable)
                }
        disposeOnDestroy(readyDisposable)
    }

    fun switchToEditMode() {
        fireResult(ToSwitchToEditMode)
    }

    fun switchToViewMode() {
        fireResult(ToSwitchToViewMode)
    }

    fun onOnDueAndDoneCountChanged(): Observable<Pair<Int, Int>> {
        return observeForResult(NoteItemUseCase.QueryForNote.Success::class.java)
                .map { it.onDueItems.size to it.finishedItems.size }
    }
}
