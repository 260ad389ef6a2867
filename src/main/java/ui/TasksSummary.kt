package ui

/**
 * Counts of tasks by stage. Plain counts: nothing makes total equal the sum of the others.
 */
data class TasksSummary(
    val total: Int,
    val inProgress: Int,
    val toDo: Int,
    val pending: Int,
    val idea: Int
)
