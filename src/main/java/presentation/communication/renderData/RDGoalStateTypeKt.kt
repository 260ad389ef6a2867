/*
 * Converts each entity-layer GoalStateType case to the RDGoalStateType object of the same shape,
 * one to one, so the serializable render-data hierarchy can be sent instead.
 */
@file:JvmName("RDGoalStateTypeKt")

package presentation.communication.renderData

import entity.support.GoalStateType

fun GoalStateType.toRD():RDGoalStateType{
    // This when has no else branch, so it must cover every GoalStateType case; adding a new case
    // stops compilation until it is mapped here.
    return when(this){
         is GoalStateType.Single.Active ->RDGoalStateType.Single.Active

         is GoalStateType.Single.Inactive -> RDGoalStateType.Single.Inactive

         is GoalStateType.Repeatable.Active -> RDGoalStateType.Repeatable.Active

        is GoalStateType.Repeatable.Inactive -> RDGoalStateType.Repeatable.Inactive

        is GoalStateType.Single.Finalized.Done -> RDGoalStateType.Single.Finalized.Done

        is GoalStateType.Single.Finalized.Dismissed -> RDGoalStateType.Single.Finalized.Dismissed

        is GoalStateType.Repeatable.Finalized -> RDGoalStateType.Repeatable.Finalized
    }
}
