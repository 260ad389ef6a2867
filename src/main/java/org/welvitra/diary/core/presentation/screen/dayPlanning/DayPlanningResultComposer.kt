/*
 * Applies use-case results to the day planning view state. Each recognized success type is handed
 * to the matching state mutator, which updates the same state object, triggers a render and
 * returns it. Any other result falls through to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanning

import business.useCase.PlanningUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class DayPlanningResultComposer(
        viewState: DayPlanningViewState
) : BaseResultComposer<DayPlanningViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: DayPlanningViewState): DayPlanningViewState {
        return when (result) {
            is PlanningUseCase.LoadForDate.Success -> {
                state.gotData(result.dayUndertakings, result.minimizeTodayHabits)
            }
            is PlanningUseCase.LoadNeedAttentionCalendarSessions.Success -> {
                // The state method takes its lists by position, so `autoDoneSessions` must stay
                // third to land in `autoDoneSessionToReview`. Reordering these arguments would
                // silently swap the lists, since all five have the same type.
                state.gotNeedAttentionSessions(
                        result.pastUnfinishedHighPriority,
                        result.unknownDate,
                        result.autoDoneSessions,
                        result.backlogThisWeek,
                        result.backlogThisMonth)
            }
            is PlanningUseCase.LoadBlocksSuggestionsFromThemes.Success -> {
                // The suggested blocks go into a one-shot field that `reset` clears again.
                state.suggestUpdateBlocks(result.blocks)
            }
            else -> super.updateState(result, state)
        }
    }
}
