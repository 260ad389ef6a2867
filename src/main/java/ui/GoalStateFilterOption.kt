package ui

/**
 * A fixed set of goal states. Data objects give each state a readable toString.
 */
sealed class GoalStateFilterOption {
    data object Active : GoalStateFilterOption()
    data object Inactive : GoalStateFilterOption()
    data object Finalized : GoalStateFilterOption()
}
