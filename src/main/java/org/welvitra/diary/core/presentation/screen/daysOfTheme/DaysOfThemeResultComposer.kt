/*
 * Folds use case results into the view state. A successful GetDaysOfTheme stores its dates through
 * gotResult.
 */
package org.welvitra.diary.core.presentation.screen.daysOfTheme

import business.useCase.PlannerUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class DaysOfThemeResultComposer(viewState: DaysOfThemeViewState): BaseResultComposer<DaysOfThemeViewState>(viewState) {

    override fun updateState(
        result: UseCaseResult,
        state: DaysOfThemeViewState
    ): DaysOfThemeViewState {
        // Every other result, including any non-success from GetDaysOfTheme, is handled by
        // BaseResultComposer.
        return when (result) {
            is PlannerUseCase.GetDaysOfTheme.Success -> {
                state.gotResult(result.dates)
            }
            else -> super.updateState(result, state)
        }
    }
}
