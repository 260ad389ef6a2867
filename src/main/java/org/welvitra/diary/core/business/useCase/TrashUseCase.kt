/*
 * Wraps trash operations as use cases that report progress as a flow of results: moving entities
 * to trash (singly or in bulk), restoring, listing, deleting one trash item and emptying the
 * trash. Most emit a Started value, do their repository work through MoveToTrash, RestoreFromTrash
 * or repositories.trashItems, send a database-change notification, then emit Success. Any thrown
 * error is turned by catchToError or useCaseFlow into an Error result instead of escaping the
 * flow. The move use cases reuse the Delete and DeleteMultiple results from EntityUseCase. The
 * change notification is always sent before Success is emitted.
 */
package org.welvitra.diary.core.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import data.repository.QuerySpec
import entity.Entity
import entity.TrashItem
import entity.support.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.UpdateEntityResult
import operation.join
import operation.trash.FileChoice
import operation.trash.MoveToTrash
import operation.trash.RestoreFromTrash
import org.welvitra.diary.appcore.entity.support.TrashItemModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.extensionFunction.loge

class TrashUseCase {
    class MoveToTrashItem(
        val item: Item<Entity>,
        val fileChoice: FileChoice,
        val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(EntityUseCase.Delete.Started)
            val result = MoveToTrash(item, fileChoice, repositories).run()
            // Notification runs before choosing the success value, so it happens for both
            // outcomes.
            notifyDatabaseChanged(result.updateEntityResult)
            // An item that MoveToTrash reports as already deleted yields plain Delete.Success with
            // no trash item id; otherwise TrashSuccess carries result.trashItemId.
            if (result.isAlreadyDeleted) {
                emit(EntityUseCase.Delete.Success(item))
            } else {
                emit(EntityUseCase.Delete.TrashSuccess(item, result.trashItemId))
            }
        }.catchToError { EntityUseCase.Delete.Error(it) }
    }

    class Restore(
        val trashItemId: String,
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)
            val result = try {
                RestoreFromTrash(trashItemId, repositories).run()
            } catch (e: Throwable) {
                // The error is logged and rethrown, so catchToError still converts it into
                // Restore.Error.
                loge { "TrashUseCase.Restore error: ${e.message}" }
                throw e
            }
            notifyDatabaseChanged(result)
            emit(Success(result))
        }.catchToError { Error(it) }

        object Started : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)
        class Success(val result: UpdateEntityResult) : SuccessResult
    }

    class ListTrashItems(
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Returns every trash item, newest first by creation date; failures become
            // ListTrashItems.Error through the lambda given to useCaseFlow.
            val items = repositories.trashItems.query(QuerySpec.allItems(sortOption = SortOption.dateCreateDescending()))
            Success(items)
        }

        class Error(error: Throwable) : ErrorResult(error)
        class Success(val items: List<TrashItem>) : SuccessResult
    }

    class PermanentDeleteTrashItem(
        val trashItemId: String,
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)
            // Only the trash record with this id is removed, and the change is announced for the
            // trash item model alone.
            repositories.trashItems.delete(trashItemId)
            EventBus.notifyDatabaseChanged(TrashItemModel)
            emit(Success)
        }.catchToError { Error(it) }

        object Started : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult
    }

    class EmptyTrash(
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)
            val items = repositories.trashItems.query(QuerySpec.allItems())
            // Deletes trash items one at a time; if a delete throws, items already deleted stay
            // deleted, the notification is skipped and the flow ends with Error.
            items.forEach { repositories.trashItems.delete(it.id) }
            EventBus.notifyDatabaseChanged(TrashItemModel)
            emit(Success)
        }.catchToError { Error(it) }

        object Started : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult
    }

    class BulkMoveToTrash(
        items: List<Item<out Entity>>,
        val fileChoice: FileChoice,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * Item is covariant, so the items already are Item<Entity>; each can be passed to
         * MoveToTrash.
         */
        val items: List<Item<Entity>> = items

        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(EntityUseCase.DeleteMultiple.Started)
            // An empty list emits Success straight away, with no repository calls and no change
            // notification.
            if (items.isEmpty()) {
                emit(EntityUseCase.DeleteMultiple.Success)
                return@flow
            }
            // Items are moved in list order; a failure stops the loop, skips the notification and
            // ends the flow with DeleteMultiple.Error.
            val updateEntityResults = items.map { item ->
                MoveToTrash(item, fileChoice, repositories).run()
            }
            // The per-item update results are joined into one, so a single notification call
            // covers the whole batch.
            updateEntityResults.map { it.updateEntityResult }.join().notifyDatabaseChanged()
            emit(EntityUseCase.DeleteMultiple.Success)

        }.catchToError { EntityUseCase.DeleteMultiple.Error(it) }
    }
}
