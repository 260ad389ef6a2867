/*
 * Loads what a habit's subtask rotation view shows: the current subtask, the next subtask in its
 * section, its section path, the habit's linked collections and, optionally, a scheduler's first
 * planned session or reminder. run fetches the current subtask and converts it to UI form.
 * buildInner then looks up the habit, and buildHabitData gathers the remaining parts through the
 * shared repositories. The result is null only when the current subtask cannot be loaded.
 */
package operation.habit

import data.repository.QuerySpec
import entity.Embedding
import entity.Habit
import entity.Note
import entity.Relationship
import entity.Scheduler
import entity.support.UIItem
import entity.support.toUIItem
import entity.support.ui.UIEmbedding
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUISubtaskNodeSubtask
import entity.toItem
import operation.objective.GetNextSubtaskInSection
import operation.scheduler.GetScheduledItemsOfScheduler
import operation.subtask.getParentPath
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getHabit
import org.welvitra.diary.core.data.getScheduler
import org.welvitra.diary.core.data.getSubtasks
import org.welvitra.diary.core.operation.Operation

class LoadSubtaskRotationData(
    val habitId: String,
    val currentSubtaskId: String,
    val repositories: Repositories,
    // Scheduler whose next planned item is loaded; when null, no current scheduled item is loaded.
    val schedulerId: String? = null,
): Operation {
    suspend fun run(): Data? {
        // A subtask that cannot be loaded under this id ends the operation with a null result, so
        // no habit or scheduler is read.
        val currentSubtask = repositories.embeddings.getItemCast<Embedding.SubtaskNode.Subtask>(currentSubtaskId) ?: return null
        return buildData(currentSubtask)
    }

    private suspend fun buildData(currentSubtask: Embedding.SubtaskNode.Subtask): Data {
        val currentSubtaskUI = currentSubtask.toUISubtaskNodeSubtask(repositories)
        return buildInner(currentSubtask, currentSubtaskUI)
    }

    private suspend fun buildInner(
        currentSubtask: Embedding.SubtaskNode.Subtask,
        currentSubtaskUI: UIEmbedding.SubtaskNode.Subtask,
    ): Data {
        // A missing habit still yields the current subtask, with no next subtask and empty lists;
        // the scheduled item and the collection flag keep their defaults of null and false.
        val habit = repositories.getHabit(habitId) ?: return Data(currentSubtaskUI, null, emptyList(), emptyList())
        return buildHabitData(habit, currentSubtask, currentSubtaskUI)
    }

    private suspend fun buildHabitData(
        habit: Habit,
        currentSubtask: Embedding.SubtaskNode.Subtask,
        currentSubtaskUI: UIEmbedding.SubtaskNode.Subtask,
    ): Data {
        val subtasks = repositories.getSubtasks(habit.toItem(), false)
        val nextSubtaskInSection = GetNextSubtaskInSection().runFromUISubtasks(
            currentSubtaskId,
            subtasks
        )
        // Only ancestors whose model is an EmbeddingModel count as sections in the path.
        val sections = repositories.getParentPath(currentSubtask)
            .filter { it.item.model is EmbeddingModel }

        // Linked ids that do not resolve to a Note.Collection are silently dropped.
        val linkedCollections = habit.linkedCollections.mapNotNull { id ->
            repositories.notes.getItem(id) as? Note.Collection
        }
        val currentScheduledItem = loadCurrentScheduledItem()
        // The short-circuit skips the relationship query when there is no next subtask, leaving
        // the flag false.
        val nextFromCollection = nextSubtaskInSection != null && isFromCollection(nextSubtaskInSection.id)
        return Data(currentSubtaskUI, nextSubtaskInSection, sections as List<UIItem.Valid<Embedding>>, linkedCollections.map { it.toUIItem() }, currentScheduledItem, nextFromCollection)
    }

    /**
     * True when any SubtaskLink of the subtask points to an embedding that can still be loaded;
     * links to other models or to embeddings that cannot be loaded do not count.
     */
    private suspend fun isFromCollection(subtaskId: String): Boolean {
        val links = repositories.relationships.query(
            QuerySpec.subtaskLinksOfSubtask(subtaskId)
        ).filterIsInstance<Relationship.SubtaskLink>()
        return links.any { link ->
            link.linkedItem.model is EmbeddingModel && repositories.embeddings.getItemCast<Embedding>(link.linkedItem.id) != null
        }
    }

    data class Data(
        val currentSubtask: UIEmbedding.SubtaskNode.Subtask?,
        val nextSubtask: UIEmbedding.SubtaskNode.Subtask?,
        val sectionPath: List<UIItem.Valid<Embedding>>,
        val linkedCollections: List<UIItem.Valid<Note.Collection>>,
        // The scheduler's first calendar session or reminder, or null if none.
        val currentScheduledItem: UIScheduledItem.Planner? = null,
        // True when the next subtask is linked from another embedding.
        val nextSubtaskFromCollection: Boolean = false,
    )

    private suspend fun loadCurrentScheduledItem(): UIScheduledItem.Planner? {
        val id = schedulerId ?: return null
        val scheduler = repositories.getScheduler(id) ?: return null
        /**
         * Only items within the scheduler's recurring-event sync range are considered.
         */
        val scheduled = GetScheduledItemsOfScheduler(scheduler, Scheduler.recurringEventsSyncRange(), repositories).run()
        // Dated items in date order, followed by the items without a date.
        val all = scheduled.items.entries.sortedBy { it.key }.flatMap { it.value } + scheduled.unknownDateItems
        /**
         * For example, if the earliest dated item is neither a session nor a reminder but a later
         * one is a reminder, that reminder is returned; undated items are checked only after all
         * dated ones.
         */
        return all.firstOrNull { it is UIScheduledItem.Planner.CalendarSession || it is UIScheduledItem.Planner.Reminder } as? UIScheduledItem.Planner
    }
}
