/*
 * Turns use-case results into new date-habits view states.
 */
package org.welvitra.diary.core.presentation.screen.dateHabits

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class DateHabitsResultComposer(viewState: DateHabitsViewState): BaseResultComposer<DateHabitsViewState>(viewState) {
    /**
     * A successful date-habit reminder load becomes a new state through gotData, which gets every
     * field of the result. Any other result is handled by the base composer.
     */
    override fun updateState(result: UseCaseResult, state: DateHabitsViewState): DateHabitsViewState {
        return when (result) {
            is HabitUseCase.GetDateHabitReminders.Success -> state.gotData(result.date, result.scheduled, result.notScheduled, result.scheduledHabitIds, result.filter, result.loadAll)
            else -> super.updateState(result, state)
        }
    }
}
