/*
 * Converts a domain GoalState into render data and keeps the single versus repeatable split; only
 * finalized states carry a converted finalizedAt.
 */
@file:JvmName("RDGoalStateKt")

package presentation.communication.renderData

import entity.support.objective.GoalState

/**
 * A repeatable finalized state becomes Archived in render data, while a single finalized state
 * stays Done or Dismissed.
 */
fun GoalState.toRD(): RDGoalState = when (this) {

    is GoalState.Single.Active -> RDGoalState.Single.Active
    is GoalState.Single.Inactive -> RDGoalState.Single.Inactive
    is GoalState.Single.Finalized.Done -> RDGoalState.Single.Finalized.Done(this.finalizedAt.toRD())
    is GoalState.Single.Finalized.Dismissed -> RDGoalState.Single.Finalized.Dismissed(this.finalizedAt.toRD())

    is GoalState.Repeatable.Active -> RDGoalState.Repeatable.Active
    is GoalState.Repeatable.Inactive -> RDGoalState.Repeatable.Inactive
    is GoalState.Repeatable.Finalized -> RDGoalState.Repeatable.Archived(this.finalizedAt.toRD())
}
