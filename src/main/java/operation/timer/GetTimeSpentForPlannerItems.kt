/*
 * Batch form of the single-item lookup. One embeddings query ORs a parent condition per id and
 * ANDs it with the TimerSession type. The results are grouped by parent entity id, and each
 * requested id gets a TimeSpent built from its own sessions.
 */
package operation.timer

import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.Embedding
import entity.support.TimeSpent
import entity.support.TimeSpentSession
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.EmbeddingType
import entity.support.embedding.indexingId
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import serializable.getIntValue

class GetTimeSpentForPlannerItems(val ids: List<String>, val repositories: Repositories) : Operation {

    suspend fun run(): Map<String, TimeSpent> {
        // Returns early so that no query is built from an empty OR list.
        if (ids.isEmpty()) return emptyMap()
        val queries = ids.map { id ->
            val item = id.toItem(ScheduledItemModel)
            QueryCondition.equal("parent_index", EmbeddingParent.Entity(item).indexingId)
        }
        val querySpec = QuerySpec.and(
            QueryCondition.orList(queries),
            QueryCondition.equal("type", EmbeddingType.TimerSession.getIntValue())
        )

        val embeddings = repositories.embeddings.query(querySpec).filterIsInstance<Embedding.TimerSession>()
        val groupById = mutableMapOf<String, MutableList<Embedding.TimerSession>>()
        // Embeddings whose parent is not an Entity are skipped. For example, two sessions under id
        // "a" make groupById["a"] a list of two.
        embeddings.forEach { embedding ->
            ((embedding.parent as? EmbeddingParent.Entity)?.entity?.id)?.let { id ->
                val list = groupById.getOrPut(id, defaultValue = { mutableListOf() })
                list.add(embedding)
            }
        }
        // Building the map from ids rather than from groupById gives ids with no sessions an empty
        // TimeSpent. A duplicate id yields a single key.
        return ids.associateWith { id ->
            TimeSpent(groupById[id]?.map { TimeSpentSession(it.startedTime, it.totalTime) } ?: emptyList())
        }
    }
}
