/*
 * Creates subtask embeddings under a parent item and can also append them to a calendar session's
 * subtask list. run resolves the parent to an objective or section and checks whether the parent
 * context is a habit subtask list, which picks habit or regular subtask data. It saves each new
 * embedding, then updates the session, and joins both update results into one. If no objective or
 * section is found, nothing is saved and an empty result is returned.
 */
package operation.subtask

import entity.CompletableItemInfo
import entity.Embedding
import entity.Entity
import entity.entityData.EmbeddingData
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.ScheduledItemSubtask
import entity.ScheduledItem
import entity.toItem
import operation.UpdateEntityResult
import operation.embedding.SaveEmbedding
import operation.habit.getOwningHabitIds
import operation.join
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.distinctById
import org.welvitra.diary.core.operation.Operation

data class AddSubtasks(
    val parent: Item<Entity>,
    val subtasks: List<CompletableItemInfo>,
    val alsoAddToCalendarSession: String?,
    val repositories: Repositories
): Operation {

    suspend fun run(): AddSubtasksResult {
        // This early return happens before any save, so an unresolvable parent leaves storage
        // untouched.
        val entity = parent.getParentAsObjectiveOrSection(repositories) ?: return AddSubtasksResult(emptyList(), UpdateEntityResult.empty())
        val isHabit = isHabitSubtaskListContext(parent, repositories)

        val newSubtasks = subtasks.map { info ->
            val data = if (isHabit) {
                EmbeddingData.subtaskNodeHabit(
                    entity.toItem(), 
                    info.title,
                    info.order
                )
            } else {
                EmbeddingData.subtaskNodeRegular(
                    entity.toItem(), 
                    info.title,
                    info.order
                )
            }
            // The caller-supplied id becomes the entity id, so the calendar entries built later
            // point at these saved embeddings.
            data.toEntity(info.id, repositories) as Embedding.SubtaskNode.Subtask
        }
        
        // Saves run one after another in list order, and their separate update results are merged
        // into one.
        val resultCreate = newSubtasks.map { SaveEmbedding(it, repositories).run() }.join()
        val resultAddToCalendar = addToCalendarSession(newSubtasks)
        val result = listOf(resultCreate, resultAddToCalendar).join()

        return AddSubtasksResult(newSubtasks, result)
    }

    private suspend fun addToCalendarSession(subtasks: List<Embedding.SubtaskNode.Subtask>): UpdateEntityResult {
        // When no calendar session is found for the given id, the calendar step adds only an empty
        // result.
        val session = repositories.scheduledItems.getItemCast<ScheduledItem.Planner.CalendarSession>(alsoAddToCalendarSession)
            ?: return UpdateEntityResult.empty()
        // Note: inside calendar session, all habit entries will be habit subtask node
        val habitsMap = repositories.getOwningHabitIds(subtasks.filterIsInstance<Embedding.SubtaskNode.Subtask.Habit>())
        val updateResult = SaveScheduledItem(session.update(repositories) {
            // New entries are appended after the session's existing subtasks, and distinctById
            // then removes entries that share an id, so adding a subtask already in the session
            // does not list it twice.
            this.subtasks = buildList {
                addAll(session.subtasks)
                addAll(subtasks.map { subtask ->
                    when (subtask) {
                        is Embedding.SubtaskNode.Subtask.Regular -> {
                            // Repeatable regular subtasks start in the OnDue state, while one-off
                            // subtasks carry only their id.
                            if (subtask.repeatable) {
                                ScheduledItemSubtask.SubtaskNode.Repeatable(
                                    subtask.id, CompletableItemState.OnDue
                                )
                            } else {
                                ScheduledItemSubtask.SubtaskNode.Once(subtask.id)
                            }
                        }
                        is Embedding.SubtaskNode.Subtask.Habit -> {
                            // The owning habit id comes from the lookup map, and the subtask's
                            // parent entity id is used when the map has no entry for it.
                            ScheduledItemSubtask.SubtaskNode.HabitSubtask(subtask.id, habitsMap[subtask.id]
                                ?: subtask.parent.entity.id, CompletableItemState.OnDue)
                        }
                    }
                })
            }.distinctById()
        }, repositories).run()

        return updateResult
    }
}
