package org.welvitra.diary.core.widget

import com.badoo.reaktive.maybe.flatMapObservable
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.single.flatMapObservable
import org.welvitra.diary.appcore.business.operation.habit.GetHabitRecordForDateOrMakeNew
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.logException
import org.joda.time.DateTime

interface WidgetActionHandler {

    /**
     * When repositories is null, every action other than Launch and None does nothing.
     */
    val repositories: Repositories?
    val notificationScheduler: NotificationScheduler?

    fun handleAction(action: WidgetAction) {
        when(action) {
            is WidgetAction.Launch -> handleLaunch(action)
            is WidgetAction.MarkNoteItemDone -> {
                // If no note item is found for the id, nothing is marked; otherwise the stored
                // item's own id is passed on.
                repositories?.noteItems
                    ?.getBlocking(action.noteItemId)
                    ?.let { NoteItemUseCase.SetState(it.id, TodoSectionState.Done, repositories!!).executeIgnoreResult() }
            }
            is WidgetAction.TodoSectionDone -> {
                repositories?.let {
                    TodoSectionUseCase.MarkAsDone(action.todoSectionId, DateTime(), it).executeIgnoreResult()
                }
            }
            is WidgetAction.ToggleHabitSlot -> {
                // Reads the habit from local storage; if none is found, the chain completes
                // without saving anything.
                repositories?.habits?.getLocalItem(action.habitId)?.flatMapObservable { habit ->
                    GetHabitRecordForDateOrMakeNew(habit, DateTimeDate(), repositories!!).run()
                        .flatMapObservable {
                            // Flips the slot at action.slotIndex in the fetched or newly made
                            // record, and the next step saves that flipped state.
                            val toggledState = it.slots[action.slotIndex].toggle()
                            HabitUseCase.SetHabitRecordSlotState(toggledState, habit.id, DateTimeDate(), action.slotIndex, repositories!!, notificationScheduler!!).execute()
                        }
                }?.subscribe(onError = { logException(it) }, onNext = {})
            }
            WidgetAction.None -> {}
        }
    }

    /**
     * Implementers handle Launch actions, because handleAction only forwards them here.
     */
    fun handleLaunch(action: WidgetAction.Launch)
}
