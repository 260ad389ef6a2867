/*
 * Folds use-case results into the journey card view state. A successful GetJourneyCardContent
 * result is applied through gotData with its upcoming items, tasks, goals and habits. Any other
 * result is passed on to the base composer's updateState.
 */
package org.welvitra.diary.core.presentation.screen.journeyCardContent

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class JourneyCardContentResultComposer(viewState: JourneyCardContentViewState)
    : BaseResultComposer<JourneyCardContentViewState>(viewState) {

    /**
     * Only the success case is matched here, so any other result, including other results from the
     * same use case, gets the base class's handling.
     */
    override fun updateState(result: UseCaseResult, state: JourneyCardContentViewState): JourneyCardContentViewState {
        return when(result) {
            is OrganizerUseCase.GetJourneyCardContent.Success -> state.gotData(
                    upcoming = result.upcoming,
                    tasks = result.tasks,
                    goals = result.goals,
                    habits = result.habits
            )
            else -> super.updateState(result, state)
        }
    }
}
