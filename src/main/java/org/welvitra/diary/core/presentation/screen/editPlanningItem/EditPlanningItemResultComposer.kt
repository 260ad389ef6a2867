/*
 * Updates the edit-planning-item view state from use case results by handing each result to the
 * generic edit-entity result composer, with no planning-item-specific handling.
 */
package org.welvitra.diary.core.presentation.screen.editPlanningItem

import component.architecture.UseCaseResult
import component.architecture.editEntity.EditEntityResultComposer
import entity.PlanningItem

class EditPlanningItemResultComposer(
        viewState: EditPlanningItemViewState
) : EditEntityResultComposer<PlanningItem, EditPlanningItemViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: EditPlanningItemViewState): EditPlanningItemViewState {
        var h = super.updateState(result, state)

        return h
    }
}
