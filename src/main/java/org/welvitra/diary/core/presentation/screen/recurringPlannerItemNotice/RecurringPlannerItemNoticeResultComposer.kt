/*
 * Turns each use-case result into the screen's next view state. A successful load passes all
 * loaded fields to gotData and returns its result. Not-found, dismiss and successful or unmatched
 * subtask advances mark the state finished, and a navigate-to-edit result re-renders content. An
 * advance that created no subtask returns the state unchanged, and any other result goes to the
 * base composer.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import entity.Scheduler
import component.architecture.UseCaseResult
import entity.support.UIItem
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.business.useCase.RecurringPlannerItemNoticeUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

/**
 * Receives the same singleton view state that the module gives the coordinator and the event
 * composer.
 */
class RecurringPlannerItemNoticeResultComposer(
    viewState: RecurringPlannerItemNoticeViewState
) : BaseResultComposer<RecurringPlannerItemNoticeViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: RecurringPlannerItemNoticeViewState): RecurringPlannerItemNoticeViewState {
        // Except for the gotData and base-class branches, each branch returns the very state
        // object it received, changed in place through apply rather than copied.
        return when (result) {
            is RecurringPlannerItemNoticeUseCase.LoadData.Result.Success ->
                state.gotData(
                    result.uiItem,
                    result.schedulerUIItem as UIItem<out Scheduler>?,
                    result.schedulerEntity,
                    result.headerTitle,
                    result.upcomingItemIdentifier,
                    result.habitContext,
                    result.currentSubtask,
                    result.nextSubtask,
                    result.sectionPath,
                    result.linkedCollections
                )
            is RecurringPlannerItemNoticeUseCase.LoadData.Result.NotFound ->
                state.apply { finished = true }
            is NavigateToScheduledItemEditResult ->
                state.apply { renderContent() }
            is HabitUseCase.AdvanceSlotLinkedSubtask.Success ->
                state.apply { finished = true }
            is HabitUseCase.AdvanceSlotLinkedSubtask.NoSlotMatched ->
                state.apply { finished = true }
            is HabitUseCase.AddSubtasksFromCollectionAndAdvanceSlot.Success ->
                state.apply { finished = true }
            is HabitUseCase.AddSubtasksFromCollectionAndAdvanceSlot.NoSubtaskCreated ->
                state
            is DismissResult ->
                state.apply { finished = true }
            else -> super.updateState(result, state)
        }
    }
}
