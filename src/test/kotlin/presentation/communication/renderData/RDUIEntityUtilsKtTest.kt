/*
 * Checks that withState finds a subtask by its id even when it sits inside a section rather than
 * at the top of the list.
 */
package presentation.communication.renderData

import org.junit.Assert.assertEquals
import org.junit.Test

class RDUIEntityUtilsKtTest {

    private val task = RDEmbeddingParent.Entity(RDItem(RDEntityModel("task"), "task-1"))
    private val empty = RDUIRichContent(emptyList(), emptyList(), emptyList())

    @Test
    fun withStateUpdatesASubtaskNestedInASection() {
        val subtask = RDUIEmbedding.SubtaskNode.Subtask.Regular(RDItem(RDEntityModel("embedding"), "subtask-1"), "Buy milk", task, 0.0,
            RDCompletableItemState.OnDue, null, empty, empty, false, null, 0, false, null)
        val section = RDUIEmbedding.SubtaskNode.Section(RDItem(RDEntityModel("embedding"), "section-1"), "Shopping", task, 0.0, listOf(subtask))
        // The subtask starts as OnDue, so reading Completed back shows the nested one was updated;
        // single() also fails if allSubtasks does not flatten to exactly one subtask.
        val updated = listOf<RDUIEmbedding.SubtaskNode>(section).withState("subtask-1", RDCompletableItemState.Ended.Completed)
        assertEquals(RDCompletableItemState.Ended.Completed, updated.allSubtasks.single().state)
    }
}
