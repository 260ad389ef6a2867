package operation.subtask

import entity.Embedding
import entity.Objective
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.operation.Operation

class GetObjectiveOfSubtaskNode(val node: String, val repositories: Repositories) : Operation {
    suspend fun run() : Objective? {
        // A missing node, or one that is not a subtask node, yields null, as does a missing parent
        // path.
        val subtaskNode = repositories.embeddings.getItem(node) as? Embedding.SubtaskNode ?: return null
        val path = GetParentPath(subtaskNode, repositories).run() ?: return null
        // The first entry of the parent path is the root item, expected to be the objective
        val root = path.firstOrNull() ?: return null
        // A root that is not an objective also gives null.
        return repositories.getItem(root.item) as? Objective
    }
}
