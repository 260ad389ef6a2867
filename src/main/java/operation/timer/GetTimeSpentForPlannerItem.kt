/*
 * Collects the timer-session embeddings attached to one planner item and turns each into a
 * TimeSpentSession from its start time and total time.
 */
package operation.timer

import data.repository.QuerySpec
import entity.Embedding
import entity.support.TimeSpent
import entity.support.TimeSpentSession
import entity.support.embedding.EmbeddingType
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetTimeSpentForPlannerItem(val plannerItemId: String,val repositories: Repositories) : Operation {

    suspend fun run(): TimeSpent {
        // The query already filters by TimerSession type. filterIsInstance keeps only values that
        // are Embedding.TimerSession objects, so startedTime and totalTime can be read.
        val embeddings = repositories.embeddings.query(
            QuerySpec.embeddingsOfEntityAndType(plannerItemId.toItem(ScheduledItemModel), EmbeddingType.TimerSession)
        ).filterIsInstance<Embedding.TimerSession>()

        return TimeSpent(embeddings.map { TimeSpentSession(it.startedTime, it.totalTime) })
    }
}
