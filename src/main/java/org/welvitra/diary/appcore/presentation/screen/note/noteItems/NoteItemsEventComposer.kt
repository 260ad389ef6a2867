/*
 * Turns the note-item screen's event stream into a list of action streams, each built by picking
 * one event type and mapping it to a UseCase. Some streams only wrap a result in JustResult, and
 * the rest build use cases that query, create, save, reorder, delete or schedule items through the
 * shared repositories. Each stream reads the current NoteItemsViewState when an event arrives, so
 * item lists and noteId come from the state at that moment. Several event types feed more than one
 * stream, so one event can start several actions.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import java.util.concurrent.TimeUnit

import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.appcore.business.useCase.OrderUseCase
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.extensionFunction.loge

class NoteItemsEventComposer(
        val viewState: NoteItemsViewState,
        val repositories: Repositories,
        val reminderScheduler: ReminderScheduler
): BaseEventComposer<NoteItemsEvent>() {

    /**
     * Every stream that reads viewState.noteId!! needs the note id to be set first, or the mapping
     * throws a NullPointerException.
     */
    override fun toActionObservable(events: Observable<NoteItemsEvent>): ArrayList<Observable<out UseCase>> = arrayListOf(

            events.ofType<NoteReadyEvent>().flatMapIterable {
                // One NoteReadyEvent gives two use cases in order: the note info result first,
                // then the query that loads its on-due and finished items.
                listOf<UseCase>(JustResult(ToSetNoteInfo(it.note)),
                        NoteItemUseCase.QueryForNote(it.note.id, viewState.onDueItems, viewState.finishedItems, repositories))
            },

            events.ofType<ItemTitleChangedEvent>().filter { viewState.isLastItem(it.item) && !it.title.isBlank() }.debounce(200, TimeUnit.MILLISECONDS, DI.schedulers.main).map {
                // Fires only when a non-blank title is typed into the last item and no further
                // such event comes for 200 ms, then appends an empty item after the current last
                // one.
                NoteItemUseCase.NewNoteItem(viewState.editingItems, viewState.editingItems.lastOrNull(), null, "", viewState.noteId!!, repositories)
            },

            events.ofType<ItemTitleChangedEvent>().filter { it.title != it.item.title }
                    .doOnNext { loge { "NoteItemsEventComposer itemTitleChanged: " + it.title } }
                    .map { JustResult(ToUpdateEditingTitle(it.item, it.title)) },

            events.ofType<SaveEvent>().map {
                // Saving takes both the editing list and the on-due list along with the note id.
                NoteItemsResultComposer.SaveEditing(viewState.editingItems, viewState.onDueItems, viewState.noteId!!, repositories)
            },

            events.ofType<NewItemRequestEvent>().map {
                NoteItemUseCase.NewNoteItem(viewState.editingItems, viewState.editingItems.lastOrNull(), null, "", viewState.noteId!!, repositories)
            },

            events.ofType<SwitchToEditModeEvent>().map {
                JustResult(ToSwitchToEditMode)
            },
            events.ofType<SwitchToEditModeEvent>().filter { viewState.onDueItems.isEmpty() }.map {
                // Runs alongside the mode switch above: entering edit mode with no on-due items
                // also creates one empty item.
                NoteItemUseCase.NewNoteItem(viewState.onDueItems, viewState.editingItems.lastOrNull(), null, "", viewState.noteId!!, repositories)
            },

            events.ofType<SwitchToViewModeEvent>().map {
                JustResult(ToSwitchToViewMode)
            },
            events.ofType<QueryNoteItemsEvent>().map {
                NoteItemUseCase.QueryForNote(it.noteId, viewState.onDueItems, viewState.finishedItems, repositories)
            },

            events.ofType<MakeTodoEvent>().map {
                TodoUseCase.NewForNoteItem(it.item, it.dateStart, it.sectionInterval, repositories)
            },
            events.ofType<SetItemStateEvent>().map {
                // Passes a copy of the item, not the instance held by the event.
                NoteItemUseCase.SetState(it.item.copy(), it.state, repositories)
            },
            events.ofType<MoveItemEditModeEvent>().filter { it.from >= 0 && it.to >= 0 }.map {
                NoteItemsResultComposer.MoveItems(viewState.editingItems, it.from, it.to, repositories)
            },
            events.ofType<MoveItemViewModeEvent>().distinctUntilChanged().map {
                OrderUseCase.Move(Item(NoteModel, viewState.noteId!!), viewState.onDueItems, it.from, it.to, repositories)
            },
            events.ofType<DeleteEvent>().map {
                NoteItemUseCase.Delete(it.noteItem, repositories)
            },
            events.ofType<SetReminderEvent>().map {
                ReminderUseCase.ForEntity(it.noteItem, it.time, reminderScheduler, repositories)
            },
            events.ofType<InsertItemEvent>().map {
                loge { "NoteItemsEventComposer toActionObservable: itemAbove = ${viewState.onDueItems.getOrNull(it.position - 1)?.title}" }
                // For position p the new item sits between onDueItems[p-1] and onDueItems[p]. For
                // example, p = 0 gives no item above, and p equal to the list size gives no item
                // below, since getOrNull returns null out of range.
                NoteItemUseCase.NewNoteItem(
                        viewState.onDueItems, viewState.onDueItems.getOrNull(it.position - 1),
                        viewState.onDueItems.getOrNull(it.position), it.title, viewState.noteId!!, repositories)
            }
    )
}
