/*
 * Turns use-case results into new day-structure view states. A successful range load is folded in
 * through gotStructure with its range and structures, and every other result is handled by the
 * base composer.
 */
package org.welvitra.diary.core.presentation.screen.dayStructureOfRange

import business.useCase.PlannerUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class DayStructureOfRangeResultComposer(viewState: DayStructureOfRangeViewState): BaseResultComposer<DayStructureOfRangeViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: DayStructureOfRangeViewState): DayStructureOfRangeViewState {
        return when (result) {
            is PlannerUseCase.LoadDayStructureOfRange.Success -> {
                state.gotStructure(result.range, result.structures)
            }
            else -> {
                super.updateState(result, state)
            }
        }
    }
}
