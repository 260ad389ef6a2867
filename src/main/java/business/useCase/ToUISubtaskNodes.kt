package business.useCase

import entity.Embedding
import entity.support.ui.UIEmbedding
import entity.support.ui.toUISubtaskNode
import org.welvitra.diary.core.data.Repositories

/**
 * The UI nodes of the given subtask-node ids, in the order of the ids; an id whose embedding is
 * missing or is not a subtask node is left out.
 */
internal suspend fun List<String>.toUISubtaskNodes(repositories: Repositories): List<UIEmbedding.SubtaskNode> =
    mapNotNull { (repositories.embeddings.getItem(it) as? Embedding.SubtaskNode)?.toUISubtaskNode(repositories) }
