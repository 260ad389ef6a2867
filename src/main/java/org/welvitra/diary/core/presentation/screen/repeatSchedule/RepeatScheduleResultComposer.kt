/*
 * Folds use case results into the repeat schedule view state; unmatched results go to the base
 * composer.
 */
package org.welvitra.diary.core.presentation.screen.repeatSchedule

import business.useCase.SchedulerUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class RepeatScheduleResultComposer(
    viewState: RepeatScheduleViewState
) : BaseResultComposer<RepeatScheduleViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: RepeatScheduleViewState): RepeatScheduleViewState {
        // An empty result clears both value and ui rather than keeping old data.
        return when (result) {
            is JustEmpty -> state.gotData(null, null)
            is SchedulerUseCase.LoadRepeatSchedule.Success -> state.gotData(result.value, result.ui)
            else -> super.updateState(result, state)
        }
    }
}
