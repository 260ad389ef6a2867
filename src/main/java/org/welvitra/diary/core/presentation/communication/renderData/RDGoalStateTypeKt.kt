/*
 * Maps each domain GoalStateType case one-to-one onto the render object of the same name.
 */
@file:JvmName("RDGoalStateTypeKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.GoalStateType

fun GoalStateType.toRD(): RDGoalStateType {
    // Each branch returns a singleton, so nothing is allocated; with no else, a new domain case
    // fails compilation until it is added here.
    return when(this) {
        is GoalStateType.Single.Active -> RDGoalStateType.Single.Active
        is GoalStateType.Single.Inactive -> RDGoalStateType.Single.Inactive
        is GoalStateType.Single.Finalized.Done -> RDGoalStateType.Single.Finalized.Done
        is GoalStateType.Single.Finalized.Dismissed -> RDGoalStateType.Single.Finalized.Dismissed
        is GoalStateType.Repeatable.Active -> RDGoalStateType.Repeatable.Active
        is GoalStateType.Repeatable.Inactive -> RDGoalStateType.Repeatable.Inactive
        is GoalStateType.Repeatable.Finalized -> RDGoalStateType.Repeatable.Finalized
    }
}
