/*
 * Turns use case results for the rotation screen into changes on the shared view state, mutating
 * the state object in place and returning it. Loaded data goes through gotData, while a NotFound
 * result only clears loading and re-renders. Dismissal, a successful slot advance, an unmatched
 * slot and a successful collection add all mark the screen finished. Results not handled here go
 * to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class LinkedSubtaskRotationResultComposer(
    viewState: LinkedSubtaskRotationViewState
) : BaseResultComposer<LinkedSubtaskRotationViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: LinkedSubtaskRotationViewState): LinkedSubtaskRotationViewState {
        return when (result) {
            is HabitUseCase.LoadSubtaskRotationData.Success -> {
                state.gotData(
                    result.currentSubtask,
                    result.nextSubtask,
                    result.sectionPath,
                    result.linkedCollections,
                    result.currentScheduledItem,
                    result.nextSubtaskFromCollection
                )
            }
            is HabitUseCase.LoadSubtaskRotationData.NotFound -> {
                // No data setter runs for NotFound, so loading is cleared and content rendered
                // here directly.
                state.isLoading = false
                state.renderContent()
                state
            }
            is DismissResult -> {
                state.finished = true
                state
            }
            is HabitUseCase.AdvanceSlotLinkedSubtask.Success -> {
                state.finished = true
                state
            }
            is HabitUseCase.AdvanceSlotLinkedSubtask.NoSlotMatched -> {
                state.finished = true
                state
            }
            is HabitUseCase.AddSubtasksFromCollectionAndAdvanceSlot.Success -> {
                state.finished = true
                state
            }
            is HabitUseCase.AddSubtasksFromCollectionAndAdvanceSlot.NoSubtaskCreated -> {
                // State is returned untouched, so finished stays unset and the screen remains
                // open.
                state
            }
            else -> super.updateState(result, state)
        }
    }
}
