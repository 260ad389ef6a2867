/*
 * Turns use case results into new TrackerViewState values for the tracker screen. Chart loading
 * sets loadingCharts on start and clears it after storing the results on success. A missing
 * tracker hides progress and finishes the view, and a new UI scope replaces the timeline scope.
 * Any other result is passed to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import business.useCase.TrackerUseCase
import business.useCase.TrackingRecordUseCase
import component.architecture.UseCaseResult
import entity.Tracker
import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.core.component.architecture.ViewEntityResultComposer

class TrackerResultComposer(viewState: TrackerViewState):

        ViewEntityResultComposer<Tracker, TrackerViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: TrackerViewState): TrackerViewState {
        return when(result) {
            is TrackingRecordUseCase.LoadChartsAndSummationsForTracker.Started -> {
                // Changes the flag on the passed state and returns that same instance.
                state.run {
                    loadingCharts = true
                    this
                }
            }
            is TrackingRecordUseCase.LoadChartsAndSummationsForTracker.Success -> {
                // The flag is cleared on whatever object gotChartsAndSummations returns, and that
                // object becomes the new state.
                state.gotChartsAndSummations(
                        result.topCalendarChart, result.charts, result.summationResults, result.range, result.customTopCalendarChartConfigs
                ).run {
                    loadingCharts = false
                    this
                }
            }
            is TrackerUseCase.Load.NotFound -> {
                state.hideProgress()
                        .finishView()
                // The chained calls run for their effects, but the original state is what gets
                // returned.
                state
            }
            is TimelineUseCase.GetUIScope.Success -> {
                state.newScope(result.scope)
            }
            else -> super.updateState(result, state)
        }
    }

}
