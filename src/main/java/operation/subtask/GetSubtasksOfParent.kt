package operation.subtask

import data.repository.QuerySpec
import entity.Embedding
import entity.Entity
import entity.support.Item
import entity.support.embedding.toEmbeddingParent
import entity.support.ui.HabitSubtaskSubtitleContext
import entity.support.ui.UIEmbedding
import entity.support.ui.getAllNodes
import entity.support.ui.toUIEmbedding
import operation.habit.GetHabitSubtaskSubtitleContexts
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetSubtasksOfParent(parent: Item<out Entity>, val repositories: Repositories): Operation {
    /**
     * Unchecked cast. Generics are erased at runtime, so this line never throws.
     */
    val parent = parent as Item<Entity>

    suspend fun run(includeArchived: Boolean = false): List<UIEmbedding.SubtaskNode> {
        val nodes = repositories.embeddings.queryCast<Embedding.SubtaskNode>(
            QuerySpec.subtaskNodesOfParent(parent.toEmbeddingParent())
        )
        // Archived filtering happens in two stages. Top-level raw embeddings are dropped here, and
        // nested ones are dropped after conversion.
        val filtered = if (includeArchived) nodes else nodes.filterNot {
            it is Embedding.SubtaskNode.Subtask && it.archived
        }
        // Any embedding whose UI form is not a SubtaskNode is silently left out.
        val top = filtered.mapNotNull { e -> e.toUIEmbedding(repositories) as? UIEmbedding.SubtaskNode }
        // Sections are always kept, even when every child is archived and the section ends up
        // empty.
        val nested = if (includeArchived) top else dropArchivedNested(top)

        if (parent.model != HabitModel) return nested
        // If the habit is missing, the nodes are returned without subtitle contexts.
        val habit = repositories.habits.getItem(parent.id) ?: return nested
        // Collect Habit leaves across all depths in DFS pre-order.
        val allHabitLeaves = collectHabitLeaves(nested)
        // With no habit leaves, the context lookup is skipped entirely.
        if (allHabitLeaves.isEmpty()) return nested
        val contextMap = GetHabitSubtaskSubtitleContexts(habit, allHabitLeaves, nested, repositories).run()
        // A Habit leaf whose id is absent from contextMap gets a null context.
        return nested.map { applyContextRecursively(it, contextMap) }
    }

    // Drop nested Subtask entries whose entity.archived is true. For Section containers,
    // the section itself is retained and its children filtered (recursively).
    // Used by the archived=false path.
    private fun dropArchivedNested(nodes: List<UIEmbedding.SubtaskNode>): List<UIEmbedding.SubtaskNode> =
        nodes.mapNotNull { node ->
            when (node) {
                is UIEmbedding.SubtaskNode.Subtask -> if (node.entity.archived) null else node
                is UIEmbedding.SubtaskNode.Section -> node.copy(children = dropArchivedNested(node.children))
            }
        }

    suspend fun runForEntitiesIncludingChildren(includeArchived: Boolean = false): List<Embedding.SubtaskNode> {
        return run(includeArchived).getAllNodes().map { it.entity }
    }

    suspend fun runForRootEntities(includeArchived: Boolean = false): List<Embedding.SubtaskNode> {
        // Returns only top-level nodes; nested children are not included.
        return run(includeArchived).map { it.entity }
    }
}

// Walk the UI-nested list and collect every Habit leaf in DFS pre-order. Must not mutate
// anything.
internal fun collectHabitLeaves(nodes: List<UIEmbedding.SubtaskNode>): List<UIEmbedding.SubtaskNode.Subtask.Habit> {
    val out = mutableListOf<UIEmbedding.SubtaskNode.Subtask.Habit>()
    fun walk(node: UIEmbedding.SubtaskNode) {
        when (node) {
            is UIEmbedding.SubtaskNode.Subtask.Habit -> out.add(node)
            is UIEmbedding.SubtaskNode.Subtask.Regular -> Unit // not a leaf we track
            is UIEmbedding.SubtaskNode.Section -> node.children.forEach(::walk)
        }
    }
    nodes.forEach(::walk)
    return out
}

// Replace every Habit leaf's context by looking up by id. Returns a new node; never mutates
// the input. Sections are rebuilt with context-applied children.
internal fun applyContextRecursively(
    node: UIEmbedding.SubtaskNode,
    contextMap: Map<String, HabitSubtaskSubtitleContext>,
): UIEmbedding.SubtaskNode = when (node) {
    is UIEmbedding.SubtaskNode.Subtask.Habit -> node.copy(subtitleContext = contextMap[node.entity.id])
    is UIEmbedding.SubtaskNode.Subtask.Regular -> node
    is UIEmbedding.SubtaskNode.Section -> node.copy(
        children = node.children.map { applyContextRecursively(it, contextMap) }
    )
}
