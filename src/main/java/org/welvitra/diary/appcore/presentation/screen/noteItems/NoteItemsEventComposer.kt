/*
 * Maps each note-items event to the use cases that carry it out. Most use cases get the
 * repositories, and several also get the item lists held in the shared view state. JustResult
 * wraps a result so it is emitted without any business work. An empty list means the event
 * triggers nothing.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.appcore.business.useCase.OrderUseCase
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.component.ReminderScheduler
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.data.Repositories

/**
 * The view state is read at mapping time, so the use cases see the lists and note id current when
 * the event arrives.
 */
class NoteItemsEventComposer(val viewState: NoteItemsViewState,
                             val repositories: Repositories,
                             val reminderScheduler: ReminderScheduler
): EventComposer<NoteItemsEvent> {
    /**
     * Returning a when over the sealed NoteItemsEvent forces a branch for every subclass, so each
     * new event type must be mapped here.
     */
    override fun toUseCase(event: NoteItemsEvent): List<UseCase> {

        // For InsertItemEvent, the new item goes between the item before the position and the item
        // at it. Position 2 in a 5-item list takes indices 1 and 2. A null position, or one past
        // the end, takes the last item and null. InsertItemEvent and MoveItemViewModeEvent throw
        // if the view state's noteId is still null. SetItemStateEvent hands the use case a copy of
        // the item.
        return when (event) {
            is QueryNoteItemsEvent -> listOf(
                    NoteItemUseCase.QueryForNote(event.noteId, viewState.onDueItems, viewState.snoozedAndFinishedItems, repositories))
            is NoteReadyEvent -> listOf(JustResult(ToSetNoteInfo(event.note)),
                    NoteItemUseCase.QueryForNote(event.note.id, viewState.onDueItems, viewState.snoozedAndFinishedItems, repositories))
            is NoteChangedEvent -> listOf(JustResult(ToSetNoteInfo(event.note)))
            is SwitchToEditModeEvent -> listOf(JustResult(ToSwitchToEditMode))
            is SwitchToViewModeEvent -> listOf(JustResult(ToSwitchToViewMode))
            is AddNewItemEvent -> emptyList()
            is ItemTitleChangedEvent -> listOf(JustResult(ToUpdateEditingTitle(event.item, event.title)))
            is InsertItemEvent -> listOf(NoteItemUseCase.NewNoteItem(
                    viewState.onDueItems,
                    event.position?.let { viewState.onDueItems.getOrNull(it - 1) ?: viewState.onDueItems.lastOrNull() } ?: viewState.onDueItems.lastOrNull(),
                    event.position?.let { viewState.onDueItems.getOrNull(it) },
                    event.title,
                    viewState.noteId!!,
                    repositories
            ))
            is SetItemStateEvent -> listOf(NoteItemUseCase.SetState(event.item.copy(), event.state, repositories))
            is MoveItemEditModeEvent -> emptyList()
            is MoveItemViewModeEvent -> listOf(OrderUseCase.Move(Item(NoteModel, viewState.noteId!!), viewState.onDueItems, event.from, event.to, repositories))
            is DeleteEvent -> listOf(NoteItemUseCase.Delete(event.noteItem, repositories))
            is MakeTodoEvent -> listOf(TodoUseCase.NewForNoteItem(event.item, event.dateStart, event.sectionInterval, repositories))
            is SnoozeEvent -> listOf(NoteItemUseCase.Snooze(event.item, event.time, repositories))
            is ClearSnoozeEvent ->  listOf(NoteItemUseCase.ClearSnooze(event.item, repositories))
            is UpdateEditingOrdersEvent -> emptyList()
            is SetReminderEvent -> listOf(ReminderUseCase.ForEntity(event.noteItem, event.time, reminderScheduler, repositories))
        }
    }


}
