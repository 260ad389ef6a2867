package ui

import entity.support.GoalStateType

/**
 * Without an else branch, any new option stops compiling until mapped here. Finalized covers both
 * Single outcomes but one Repeatable state.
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
