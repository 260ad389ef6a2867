/*
 * Turns use-case results into a new DayPlannerViewState by matching the result type and calling
 * the matching state transition. Result types not matched here are handed to the base composer's
 * updateState.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanner

import business.useCase.AppUseCase
import business.useCase.PlannerUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import org.welvitra.diary.core.component.architecture.Event

class DayPlannerResultComposer(viewState: DayPlannerViewState) : BaseResultComposer<DayPlannerViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: DayPlannerViewState): DayPlannerViewState {
        when (result) {
            is PlannerUseCase.LoadForDate.Success -> {
                return state.gotData(result.dayPlan, result.todayViewConfig)
            }
            is PlannerUseCase.LoadNeedAttentionScheduledItems.Success -> {
                return state.gotNeedAttentionScheduledDateItems(
                    result.overdueItems,
                    result.unknownDate,
                    result.backlogThisWeek,
                    result.backlogThisMonth
                )
            }
            is PlannerUseCase.LoadBlocksSuggestionsFromThemes.Success -> {
                return state.suggestUpdateBlocks(result.blocks)
            }
            is AppUseCase.EditPreferences.Success -> {
                (result.event as? SaveTodayViewConfigEvent)
                    ?.config
                    ?.toTodayPlannerViewConfig()
                    ?.let {
                        // If todayViewConfigUpdated returns null, control falls through and the
                        // unchanged state is returned.
                        state.todayViewConfigUpdated(it)?.let { return it }
                    }
                // Reached when the event is not a SaveTodayViewConfigEvent, its config is null, or
                // no new state was produced, so EditPreferences results never reach the base
                // composer.
                return state
            }
        }
        return super.updateState(result, state)
    }
}
