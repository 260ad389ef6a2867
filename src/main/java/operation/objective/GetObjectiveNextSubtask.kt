/*
 * Picks the first due subtask of an objective and the chain of sections leading to it. The input
 * is either entities fetched through the repositories or an already built UI subtask list. Both
 * entry points choose the subtask by list order. Both then climb through section parents by id,
 * using a walk written once per node type.
 */
package operation.objective

import entity.Embedding
import entity.Objective
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.toUIItem
import entity.support.ui.ObjectiveNextSubtask
import entity.support.ui.UIEmbedding
import entity.support.ui.allSubtasks
import entity.support.ui.getAllNodes
import entity.support.ui.toUISubtaskNode
import operation.subtask.GetSubtasksOfParent
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import utils.getOfIdOrNull

class GetObjectiveNextSubtask: Operation{
    suspend fun runFromObjective(objective: Item<Objective>, repositories: Repositories): ObjectiveNextSubtask? {
        val subtasks = GetSubtasksOfParent(objective, repositories).runForRootEntities(true)
        // Sections are never picked. The first OnDue subtask in the order returned by
        // GetSubtasksOfParent wins, and the result is null when none is due.
        val nextSubtask = subtasks.firstOrNull {
            when (it) {
                is Embedding.SubtaskNode.Subtask -> it.state == CompletableItemState.OnDue
                is Embedding.SubtaskNode.Section -> false
            }
        } as? Embedding.SubtaskNode.Subtask ?: return null

        // Only sections present in that same list can join the path, so a parent missing from it
        // ends the walk.
        val sectionPath = getSectionPath(nextSubtask, subtasks.filterIsInstance<Embedding.SubtaskNode.Section>())
        val uiSubtask = nextSubtask.toUISubtaskNode(repositories) ?: return null
        return ObjectiveNextSubtask(
            subtask = uiSubtask as UIEmbedding.SubtaskNode.Subtask,
            sectionPath = sectionPath.map(Embedding.SubtaskNode.Section::toUIItem)
        )
    }


    fun runFromUISubtasks(subtasks: List<UIEmbedding.SubtaskNode>): ObjectiveNextSubtask? {
        val allSubtasks = subtasks.allSubtasks
        // Unlike GetNextSubtaskInSection, this does not exclude archived subtasks.
        val nextSubtask = allSubtasks.firstOrNull {
            it.state == CompletableItemState.OnDue
        }
        nextSubtask ?: return null
        val sectionPath = getSectionPath(nextSubtask, subtasks.getAllNodes().filterIsInstance<UIEmbedding.SubtaskNode.Section>())
        return ObjectiveNextSubtask(
                subtask = nextSubtask,
                sectionPath = sectionPath.map { it.entity.toUIItem() }
        )
    }

    private fun getSectionPath(subtask: Embedding.SubtaskNode.Subtask, allSections: List<Embedding.SubtaskNode.Section>): List<Embedding.SubtaskNode.Section> {
        val list = mutableListOf<Embedding.SubtaskNode.Section>()
        // guards against cyclic parent references
        val processedIds = mutableSetOf<String>()

        var section = allSections.getOfIdOrNull(subtask.parent.entity.id)

        // add returns false for an id already seen, which ends the loop. A parent id that matches
        // no section also ends it.
        while (section != null && processedIds.add(section.id)) {
            list.add(section)
            section = allSections.getOfIdOrNull(section.parent.entity.id)
        }
        // The walk collects the innermost section first, so reversing puts the outermost first.
        // For example, a subtask in B, whose parent A has no section parent, collects [B, A] and
        // returns [A, B].
        return list.reversed()
    }

    private fun getSectionPath(subtask: UIEmbedding.SubtaskNode.Subtask, allSections: List<UIEmbedding.SubtaskNode.Section>): List<UIEmbedding.SubtaskNode.Section> {
        val list = mutableListOf<UIEmbedding.SubtaskNode.Section>()
        // guards against cyclic parent references
        val processedIds = mutableSetOf<String>()

        var section = allSections.getOfIdOrNull(subtask.parent.entity.id)

        // This is the same walk as above, keyed by entityId for UI sections.
        while (section != null && processedIds.add(section.entityId)) {
            list.add(section)
            section = allSections.getOfIdOrNull(section.parent.entity.id)
        }
        return list.reversed()
    }
}
