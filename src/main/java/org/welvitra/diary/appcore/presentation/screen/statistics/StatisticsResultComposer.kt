/*
 * Folds use-case results into a new view state; results not handled here go to the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.statistics

import business.useCase.StatisticsRangeType
import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.StatisticResult
import org.welvitra.diary.appcore.business.useCase.StatisticUseCase

class StatisticsResultComposer(viewState: StatisticsViewState): BaseResultComposer<StatisticsViewState>(viewState) {

    override fun updateState(result: Result, state: StatisticsViewState): StatisticsViewState {
        return when (result) {
            is StatisticUseCase.GetStatisticForInterval.Started -> {
                // Progress is shown only when a year-long fetch starts; other range types leave
                // the state unchanged.
                if (result.rangeType is StatisticsRangeType.Year) {
                    state.showProgress() as StatisticsViewState
                } else {
                    state
                }
            }
            is StatisticUseCase.GetStatisticForInterval.Success -> {
                // Success stores the statistics and always hides progress, even when it was never
                // shown for a shorter range.
                state.gotStatistics(result.statisticResult).hideProgress() as StatisticsViewState
            }
            is ToReloadPhotoFiles -> {
                state.reloadPhotoFiles()
            }
            else -> {
                super.updateState(result, state)
            }
        }
    }
}
