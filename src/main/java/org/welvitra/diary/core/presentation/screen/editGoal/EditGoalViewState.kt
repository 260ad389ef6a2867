/*
 * Holds the goal editor's view state, passing the configs' isNew flag and GoalModel to the generic
 * edit-entity state, and keeps the configs available.
 */
package org.welvitra.diary.core.presentation.screen.editGoal

import component.architecture.EditEntityConfigs
import component.architecture.editEntity.EditEntityViewState
import entity.Goal
import org.welvitra.diary.appcore.entity.support.GoalModel

class EditGoalViewState(
    val configs: EditEntityConfigs
) : EditEntityViewState<Goal>(
    configs.isNew,
    GoalModel
) {
    /**
     * Adds nothing beyond the base reset.
     */
    override fun resetTransientState() {
        super.resetTransientState()
    }
}
