/*
 * Folds use-case results into the edit-day-structure view state. A loaded day structure is written
 * into the state, a save success leaves the state unchanged, and every other result is handed to
 * the base composer.
 */
package org.welvitra.diary.core.presentation.screen.editDayStructure

import business.useCase.TimeBlockingUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class EditDayStructureResultComposer(viewState: EditDayStructureViewState) : BaseResultComposer<EditDayStructureViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: EditDayStructureViewState): EditDayStructureViewState {
        val newState = when (result) {
            is TimeBlockingUseCase.LoadDayStructure.Success -> {
                // gotDayStructure changes this same state object and returns it.
                state.gotDayStructure(result.date, result.ui, result.data)
            }
            is EntityUseCase.Save.Success -> state
            else -> super.updateState(result, state)
        }
        return newState
    }
}
