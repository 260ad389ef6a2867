package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.Embedding
import entity.Entity
import entity.entityData.EmbeddingData
import entity.support.Item
import entity.toItem
import kotlinx.coroutines.flow.Flow
import operation.embedding.SaveEmbedding
import operation.habit.SaveHabitRecord
import operation.relationship.SaveSubtaskLink
import org.welvitra.diary.appcore.business.operation.habit.GetHabitRecordForDateOrMakeNew
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class HabitUseCase {

    class AddCompletionsForRecord(
            val habit: String,
            val date: DateTimeDate,
            val completions: Double,
            val repositories: Repositories
    ) : UseCase() {

        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // When no record is returned the block ends with null, so nothing is saved or
                // notified.
                val record = GetHabitRecordForDateOrMakeNew(date, repositories).runWithHabitId(habit) ?: return@useCaseFlow null
                val updated = record.update(repositories) {
                    // The qualified name picks this use case's amount, because inside the update
                    // block a plain `completions` is the record's own count. The amount is added
                    // to the count, not written over it.
                    completions += this@AddCompletionsForRecord.completions
                }
                val result = SaveHabitRecord(updated, null, repositories).run()

                notifyDatabaseChanged(result)

                return@useCaseFlow Success
            }
        }
    }

    class AddCollectionItemAsHabitSubtask(
            val habitId: String,
            val collectionItemId: String,
            val parentOverride: Item<Entity>? = null,
            val orderAfter: Double? = null,
            val repositories: Repositories
    ) : UseCase() {

        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // The habit must exist even when a parent override is given
                val habit = repositories.habits.getItem(habitId) ?: return@useCaseFlow null
                // An override only changes where the subtask is placed. The habit lookup above
                // still decides whether anything happens.
                val parentItem = parentOverride ?: habit.toItem()
                val collectionItem = repositories.embeddings.getItemCast<Embedding.CollectionItem>(collectionItemId) ?: return@useCaseFlow null
                val order = parentItem.nextOrderUnder(repositories)

                // A given orderAfter is used as the order exactly as passed; the next order under
                // the parent applies only when it is null.
                saveSubtaskAndLink(parentItem, collectionItem, orderAfter ?: order)

                Success
            }
        }

        private suspend fun saveSubtaskAndLink(parentItem: Item<Entity>, collectionItem: Embedding.CollectionItem, order: Double) {
            val subtask = EmbeddingData.subtaskNodeHabit(parentItem, collectionItem.title, order)
                    .toEntity(null, repositories) as Embedding.SubtaskNode.Subtask.Habit
            val result = SaveEmbedding(subtask, repositories).run()

            // The subtask is saved first because the link is made from its id.
            val linkResult = SaveSubtaskLink(subtask.id, collectionItem.toItem(), repositories).run()

            // Both results go into one notification, sent after both saves.
            notifyDatabaseChanged(result + linkResult)
        }
    }
}
