package ui

/**
 * Counts of goals, in all and by whether they are active.
 */
data class GoalsSummary(
    val total: Int,
    val active: Int,
    val inactive: Int
)
