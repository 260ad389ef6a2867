/*
 * Reducer that folds statistic-loading results into StatisticsViewState. A load start shows
 * progress only for yearly ranges, a success stores the statistics and hides progress, and
 * ToReloadPhotoFiles sets the reload flag. Every other result goes to the base composer.
 */
package org.welvitra.diary.screen.statistics

import business.useCase.StatisticsRangeType
import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.StatisticUseCase

class StatisticsResultComposer(viewState: StatisticsViewState) : BaseResultComposer<StatisticsViewState>(viewState) {

    override fun updateState(result: Result, state: StatisticsViewState): StatisticsViewState {
        return when (result) {
            is StatisticUseCase.GetStatisticForInterval.Started -> {
                // Week and month loads return the state unchanged, so no progress indicator
                // appears for them.
                if (result.rangeType is StatisticsRangeType.Year) {
                    state.showProgress() as StatisticsViewState
                } else state

            }
            is StatisticUseCase.GetStatisticForInterval.Success -> {
                // gotStatistics mutates this state, replacing start and setting
                // statisticResultUpdated, before progress is hidden.
                state.gotStatistics(result.statisticResult).hideProgress() as StatisticsViewState
            }
            is ToReloadPhotoFiles -> {
                state.reloadPhotoFiles()
            }
            else -> super.updateState(result, state)
        }
    }
}
