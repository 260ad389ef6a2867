/*
 * Finds planner items that mention a subtask by querying mention relationships, keeping only
 * mentions contained in scheduled items, loading each container, and keeping calendar sessions and
 * regular reminders.
 */
package operation.subtask

import data.repository.QuerySpec
import entity.Relationship
import entity.ScheduledItem
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getScheduledDateItem
import org.welvitra.diary.core.operation.Operation

class FindPlannerItemsWithSubtask(val subtask: String, val repositories: Repositories) : Operation {
    suspend fun run(): List<ScheduledItem.Planner> {
        // The subtask id is wrapped as an embedding item so the query matches it as the mentioned
        // content.
        val mentions = repositories.relationships
                .queryCast<Relationship.Mention>(QuerySpec.mentionRelationshipsOfContent(subtask.toItem(EmbeddingModel)))
                .filter { it.container.model is ScheduledItemModel }
        // Containers are fetched one at a time, one lookup per mention.
        return mentions.map { repositories.getScheduledDateItem(it.container.id) }
                .filterIsInstance<ScheduledItem.Planner>()
                .filter { it is ScheduledItem.Planner.CalendarSession || it is ScheduledItem.Planner.Reminder.Regular }
    }

}
