package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import entity.Embedding
import entity.Entity
import entity.entityData.EmbeddingData
import entity.support.Item
import entity.toItem
import operation.UpdateEntityResult
import operation.embedding.SaveEmbedding
import operation.relationship.SaveSubtaskLink
import operation.scheduler.RebindSchedulerSlotSubtask
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class HabitUseCase {
    /**
     * Adds subtasks from a collection and advances the scheduler slot:
     *   1. saves one habit subtask per picked collection item, one after
     *      another, each with a descending order under the parent,
     *   2. RebindSchedulerSlotSubtask(currentSubtask → first new subtask)
     *      — swap the slot pointer so the current subtask drops out of
     *      the slot and the first new one takes its place.
     *
     * If no subtask was created, step 2 is skipped and NoSubtaskCreated
     * is returned.
     */
    class AddSubtasksFromCollectionAndAdvanceSlot(
        private val schedulerId: String,
        private val currentSubtaskId: String,
        private val pickedCollectionItemIds: List<String>,
        private val repositories: Repositories
    ) : UseCase() {

        class Error(error: Throwable) : ErrorResult(error)

        object NoSlotMatched : SuccessResult

        object NoSubtaskCreated : SuccessResult

        object Started : UseCaseResult

        class Success(val firstNewSubtaskId: String) : SuccessResult

        private suspend fun buildChain(parentItem: Item<out Entity>): UseCaseResult {
            val order = nextOrderUnder(parentItem, repositories)
            // Orders count down from the next free order in picked sequence, e.g. a next order of
            // 10.0 with three picks gives 10.0, 9.0, 8.0. The suspend calls inside map run one
            // after another, so subtasks are saved in picked order.
            val results = pickedCollectionItemIds.mapIndexed { offset, id ->
                id to order - offset
            }.map { (id, itemOrder) ->
                saveOneSubtask(id, parentItem, itemOrder)
            }
            return advanceSlot(results)
        }

        private suspend fun saveOneSubtask(
            collectionItemId: String,
            parentItem: Item<out Entity>,
            order: Double
        ): Pair<String, UpdateEntityResult> {
            // A missing item still uses up its offset, so its order value is left as a gap, and
            // the empty id marks it as skipped for advanceSlot.
            val collectionItem = repositories.embeddings
                .getItemCast<Embedding.CollectionItem>(collectionItemId)
                ?: return "" to UpdateEntityResult.empty()  // skip missing collection items
            // Create the habit subtask, then link it to the collection item it came from.
            val data = EmbeddingData.subtaskNodeHabit(
                parentItem = parentItem,
                collectionItemTitle = collectionItem.title,
                order = order
            )
            val subtask = data.toEntity(null, repositories) as Embedding.SubtaskNode.Subtask.Habit
            val subtaskResult = SaveEmbedding(subtask, repositories).run()
            val linkResult = SaveSubtaskLink(subtask.id, collectionItem.toItem(), repositories).run()
            val combined = subtaskResult + linkResult
            // Each subtask reports its own change once both its save and its link have run.
            notifyDatabaseChanged(combined)
            return subtask.id to combined
        }

        private suspend fun advanceSlot(
            newSubtaskResults: List<Pair<String, UpdateEntityResult>>
        ): UseCaseResult {
            // Skipped items carry an empty id, so this picks the first subtask actually created.
            // An empty pick list or all-missing items leads to NoSubtaskCreated.
            val firstNewId = newSubtaskResults.firstOrNull { it.first.isNotEmpty() }?.first
                ?: return NoSubtaskCreated
            val rebindResult = RebindSchedulerSlotSubtask(
                schedulerId = schedulerId,
                oldSubtaskId = currentSubtaskId,
                newSubtaskId = firstNewId,
                repositories = repositories
            ).run()
            // Subtasks saved above stay saved whatever this returns, including NoSlotMatched and
            // the error cases.
            return when (rebindResult) {
                is RebindSchedulerSlotSubtask.Result.Success -> Success(firstNewId)
                RebindSchedulerSlotSubtask.Result.NoSlotMatched -> NoSlotMatched
                RebindSchedulerSlotSubtask.Result.NotSingleTimeframe ->
                    Error(IllegalStateException("MultipleTimeframes not supported for rotation"))
                RebindSchedulerSlotSubtask.Result.NotFound ->
                    Error(IllegalStateException("Scheduler not found: $schedulerId"))
            }
        }
    }
}
