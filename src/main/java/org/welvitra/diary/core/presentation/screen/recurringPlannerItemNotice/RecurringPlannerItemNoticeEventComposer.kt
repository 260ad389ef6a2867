/*
 * Turns each recurring planner item notice event into a list of use cases to run, reading the
 * current view state and taking repositories and configs from the Kodein injector. Four of the
 * events act on the scheduler. Each of these needs a valid scheduler in the view state and returns
 * an empty list when it is missing, so the event is simply dropped. Navigation and dismissal are
 * wrapped in JustResult so they are handed straight on as results instead of running business
 * logic.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import entity.Scheduler
import entity.support.UIItem
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.business.useCase.RecurringPlannerItemNoticeUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.presentation.screen.editScheduledItem.EditScheduledItemViewController
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.configs.RecurringPlannerItemNoticeConfigs
import utils.repositories

class RecurringPlannerItemNoticeEventComposer(
    viewState: RecurringPlannerItemNoticeViewState,
    injector: DirectDI
) : EventComposer<RecurringPlannerItemNoticeEvent> {
    val viewState: RecurringPlannerItemNoticeViewState = viewState
    val injector: DirectDI = injector

    /**
     * The when has no else branch, so it must cover every event type, and adding an event type
     * requires a new branch here.
     */
    override fun toUseCase(event: RecurringPlannerItemNoticeEvent): List<UseCase> {
        return when (event) {
            is LoadDataEvent -> {
                // Configs are resolved from the injector each time data is loaded, not stored in
                // the view state.
                val configs: RecurringPlannerItemNoticeConfigs = this.injector.instance()
                val identifier = configs.itemIdentifier.toScheduledItemIdentifier()
                listOf(RecurringPlannerItemNoticeUseCase.LoadData(identifier, injector.repositories))
            }
            is AdvanceToNextSubtaskEvent -> {
                // Advancing needs three things: a habit context, a valid scheduler with an id, and
                // a known next subtask. If any one is missing, nothing happens.
                val context = viewState.habitContext ?: return emptyList()
                val scheduler = viewState.scheduler
                // A scheduler that is not UIItem.Valid, or a valid one whose item id is null,
                // makes this null and ends the branch with no use case.
                val itemId = (scheduler as? UIItem.Valid<Scheduler>)?.item?.id ?: return emptyList()
                val nextSubtask = viewState.nextSubtask ?: return emptyList()
                listOf(
                    HabitUseCase.AdvanceSlotLinkedSubtask(
                        schedulerId = itemId,
                        currentSubtaskId = context.currentSubtaskId,
                        nextSubtaskId = nextSubtask.entity.id,
                        repositories = injector.repositories,
                    )
                )
            }
            is EditUpcomingItemInfoEvent -> {
                // Without an upcoming item identifier there is nothing to edit, so no navigation
                // result is produced.
                val identifier = viewState.upcomingItemIdentifier ?: return emptyList()
                listOf(JustResult(NavigateToScheduledItemEditResult(EditScheduledItemViewController.view(identifier))))
            }
            is AddFromCollectionEvent -> {
                val context = viewState.habitContext ?: return emptyList()
                val scheduler = viewState.scheduler
                val schedulerId = (scheduler as? UIItem.Valid<Scheduler>)?.item?.id ?: return emptyList()
                // The section is the last entry of sectionPath, and an empty path sends a null
                // sectionId.
                listOf(
                    HabitUseCase.AddSubtasksFromCollectionAndAdvanceSlot(
                        habitId = context.habitId,
                        sectionId = viewState.sectionPath.lastOrNull()?.item?.id,
                        schedulerId = schedulerId,
                        currentSubtaskId = context.currentSubtaskId,
                        pickedCollectionItemIds = event.pickedItemIds,
                        repositories = injector.repositories,
                    )
                )
            }
            is SwitchToPickedSubtaskEvent -> {
                val context = viewState.habitContext ?: return emptyList()
                val scheduler = viewState.scheduler
                val schedulerId = (scheduler as? UIItem.Valid<Scheduler>)?.item?.id ?: return emptyList()
                // Picking the subtask that is already current needs no rebinding
                if (event.pickedSubtaskId == context.currentSubtaskId) return emptyList()
                // Unlike advancing, the target here is the subtask the user picked rather than
                // viewState.nextSubtask.
                listOf(
                    HabitUseCase.RebindSlotLinkedSubtask(
                        schedulerId = schedulerId,
                        currentSubtaskId = context.currentSubtaskId,
                        nextSubtaskId = event.pickedSubtaskId,
                        repositories = injector.repositories,
                    )
                )
            }
            is StopRepeatsEvent -> {
                // Stopping repeats needs only a valid scheduler id, with no habit context.
                val scheduler = viewState.scheduler
                val itemId = (scheduler as? UIItem.Valid<Scheduler>)?.item?.id ?: return emptyList()
                listOf(HabitUseCase.StopSingleScheduler(itemId, injector.repositories))
            }
            is DismissEvent -> listOf(JustResult(DismissResult()))
        }
    }
}
