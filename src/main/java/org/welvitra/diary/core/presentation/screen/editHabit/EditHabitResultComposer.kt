/*
 * Folds habit use-case results into the edit-habit view state and hands any other result to the
 * generic edit-entity result composer. Month and heatmap query successes each return a new state
 * built from the result's records.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import component.architecture.UseCaseResult
import component.architecture.editEntity.EditEntityResultComposer
import entity.Habit
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase

class EditHabitResultComposer(viewState: EditHabitViewState): EditEntityResultComposer<Habit, EditHabitViewState>(viewState, true) {

    override fun updateState(result: UseCaseResult, state: EditHabitViewState): EditHabitViewState {
        return when(result) {
            is HabitUseCase.QueryRecordsForMonth.Success -> state.gotRecords(result.month, result.dayOfMonthHabitRecords, result.monthContent, result.monthAnticipatedContent, result.schedulers)
            is HabitUseCase.QueryRecordsForHeatmap.Success -> state.gotHeatmapRecords(result.records)
            is OrganizerUseCase.LoadSubtaskSchedulers.Success -> {
                // Subtask schedulers are applied only when the result's organizer is the habit
                // being edited; results for any other organizer leave the state untouched.
                if (result.organizer == state.entityItem) state.gotSubtaskSchedulers(result.subtaskSchedulers)
                state
            }
            else -> super.updateState(result, state)
        }
    }
}
