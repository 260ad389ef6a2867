/*
 * Holds the four stage buckets that GetNonFinalizedTasks returns.
 */
package operation.planning

import entity.support.ui.UITask

data class GetNonFinalizedTasksResult(
    val ideas: List<UITask>,
    val toDo: List<UITask>,
    val inProgress: List<UITask>,
    val pending: List<UITask>
)
