/*
 * Groups goal state types into three filter choices; stateTypes expands each choice to the single
 * and repeatable state types it covers.
 */
package ui

import entity.support.GoalStateType

sealed class GoalStateFilterOption {
    data object Active : GoalStateFilterOption()
    data object Inactive : GoalStateFilterOption()
    data object Finalized : GoalStateFilterOption()
}

/**
 * Finalized takes both Done and Dismissed for single goals but one Finalized type for repeatable
 * ones.
 */
val GoalStateFilterOption.stateTypes: List<GoalStateType>
    get() = when(this) {
        GoalStateFilterOption.Active -> listOf(
            GoalStateType.Single.Active,
            GoalStateType.Repeatable.Active,
        )
        GoalStateFilterOption.Finalized -> listOf(
            GoalStateType.Single.Finalized.Done,
            GoalStateType.Single.Finalized.Dismissed,
            GoalStateType.Repeatable.Finalized,
        )
        GoalStateFilterOption.Inactive -> listOf(
            GoalStateType.Single.Inactive,
            GoalStateType.Repeatable.Inactive,
        )
    }
