/*
 * Folds statistics use-case results into a new StatisticsViewState. A started fetch records its
 * range, and a success stores the timeline and planner statistics for that range. An
 * UnderlyingDataChanged result is passed on to the state, and any other result falls back to the
 * base composer.
 */
package org.welvitra.diary.core.presentation.screen.statistics

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.StatisticUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class StatisticsResultComposer(viewState: StatisticsViewState) : BaseResultComposer<StatisticsViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: StatisticsViewState): StatisticsViewState {
        return when(result) {
            is StatisticUseCase.GetStatisticForInterval.Started -> {
                state.started(result.range)
            }
            is StatisticUseCase.GetStatisticForInterval.Success -> {
                state.gotStatistics(result.range, result.timelineStatistics, result.plannerStatistics)
            }
            is UnderlyingDataChanged -> {
                state.underlyingDataChanged()
            }
            else -> super.updateState(result, state)
        }
    }
}
