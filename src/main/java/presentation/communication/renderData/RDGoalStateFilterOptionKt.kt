/*
 * Maps a UI goal state filter option one-to-one onto the matching render-data object, which
 * carries no data.
 */
@file:JvmName("RDGoalStateFilterOptionKt")

package presentation.communication.renderData

import ui.GoalStateFilterOption

fun GoalStateFilterOption.toRD(): RDGoalStateFilterOption {
    // Each branch returns a shared object, so repeated calls give back the same instance.
    return when (this) {
        is GoalStateFilterOption.Active -> RDGoalStateFilterOption.Active
        is GoalStateFilterOption.Inactive -> RDGoalStateFilterOption.Inactive
        is GoalStateFilterOption.Finalized -> RDGoalStateFilterOption.Finalized
    }
}
