package org.welvitra.diary.core.data

import entity.Embedding
import entity.Entity
import entity.support.ScheduledItemSubtask
import entity.support.UIItem
import entity.support.ui.UIEmbedding
import entity.support.ui.getCommonPath
import entity.support.ui.toUISubtaskNode

/**
 * The subtask nodes among the info's subtasks, as shown; ids that are no stored subtask node are
 * dropped.
 */
private suspend fun NewItemInfo.uiSubtaskNodes(repositories: Repositories): List<UIEmbedding.SubtaskNode> =
    subtasks.filterIsInstance<ScheduledItemSubtask.SubtaskNode>().mapNotNull {
        repositories.embeddings.getItemCast<Embedding.SubtaskNode>(it.id)?.toUISubtaskNode(repositories)
    }

/**
 * The parent path the info's subtask nodes share (top first); null without subtask nodes or when
 * they share nothing.
 */
suspend fun NewItemInfo.getSubtasksCommonPath(repositories: Repositories): List<UIItem.Valid<Entity>>? =
    uiSubtaskNodes(repositories).getCommonPath(repositories)

/**
 * The info with its nested organizers included (see includeNestedOrganizersIfNeeded) and, when it
 * has no title, titled like an item made from subtask nodes: after the single node, else after the
 * deepest entry of the nodes' common path.
 */
suspend fun NewItemInfo.includeNestedOrganizersAndApplyTitleIfNeeded(repositories: Repositories): NewItemInfo {
    val included = includeNestedOrganizersIfNeeded(repositories)
    if (included.title.isNotBlank()) return included
    val nodes = included.uiSubtaskNodes(repositories)
    val title = nodes.singleOrNull()?.title ?: nodes.getCommonPath(repositories)?.lastOrNull()?.title
    return if (title == null) included else included.copy(title = title)
}
