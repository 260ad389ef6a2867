/*
 * Maps each domain GoalState onto the matching render state and converts each finalization time
 * with its own toRD.
 */
@file:JvmName("RDGoalStateKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.objective.GoalState

fun GoalState.toRD(): RDGoalState {
    // One branch changes name: a repeatable Finalized state becomes Archived. The when has no
    // else, so it must cover every case to compile.
    return when(this) {
        is GoalState.Single.Active -> RDGoalState.Single.Active
        is GoalState.Single.Inactive -> RDGoalState.Single.Inactive
        is GoalState.Single.Finalized.Done -> RDGoalState.Single.Finalized.Done(finalizedAt.toRD())
        is GoalState.Single.Finalized.Dismissed -> RDGoalState.Single.Finalized.Dismissed(finalizedAt.toRD())
        is GoalState.Repeatable.Active -> RDGoalState.Repeatable.Active
        is GoalState.Repeatable.Inactive -> RDGoalState.Repeatable.Inactive
        is GoalState.Repeatable.Finalized -> RDGoalState.Repeatable.Archived(finalizedAt.toRD())
    }
}
