/*
 * Edit-screen state for planning items: it passes isNew and PlanningItemModel to the generic
 * edit-entity state.
 */
package org.welvitra.diary.core.presentation.screen.editPlanningItem

import component.architecture.editEntity.EditEntityViewState
import entity.PlanningItem
import org.welvitra.diary.appcore.entity.support.PlanningItemModel

class EditPlanningItemViewState(
    override val isNew: Boolean
) : EditEntityViewState<PlanningItem>(isNew, PlanningItemModel) {

    override fun reset() {
        super.reset()
    }
}
