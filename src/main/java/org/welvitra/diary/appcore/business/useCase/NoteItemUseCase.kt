/*
 * Use cases for the to-do items of a note: loading on-due and finished items, building or saving a
 * new item, changing an item's state and deleting one. The loading and insertion cases return a
 * diff against the list the caller holds. The saving cases notify EventBus with the note's Item
 * only after the repository call completes. Each nested Error wraps the failure as an ErrorResult.
 */
package org.welvitra.diary.appcore.business.useCase

import io.reactivex.Observable
import io.reactivex.Single
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.factory.NoteItemFactory
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.SectionState
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.appcore.extensionFunction.calculateDiff
import org.welvitra.diary.appcore.extensionFunction.toSuccessOrError
import org.joda.time.DateTime

class NoteItemUseCase {

    /**
     * The note's on-due and finished items, each with its diff against the list shown now.
     */
    data class QueryForNote(val noteId: String, val onDueItems: List<NoteItem>, val finishedItems: List<NoteItem>, val repositories: Repositories): UseCase() {
        data class Success(val onDueItems: List<NoteItem>, val onDueDiff: DiffUtil.DiffResult,
                           val finishedItems: List<NoteItem>, val finishedDiff: DiffUtil.DiffResult?): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        /**
         * Both queries must succeed, and each fresh list is diffed against the list passed in. The
         * zip already builds the Success, so the success mapper passes it through unchanged.
         */
        override fun execute(): Observable<Result> =
                repositories.noteItems.query(QueryBuilder.onDueNoteItemsForNote(noteId))
                        .zipWith(repositories.noteItems.query(QueryBuilder.checkedNoteItemsForNote(noteId))) { onDue, finished ->
                            Success(onDue, onDue.calculateDiff(onDueItems), finished, finished.calculateDiff(finishedItems))
                        }
                        .toSuccessOrError({ it }) { Error(it) }
    }

    /**
     * Returns only the on-due list, without a diff.
     */
    data class OnDueNoteItems(val noteId: String, val repositories: Repositories): UseCase() {
        data class Success(val noteItems: List<NoteItem>): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> =
                repositories.noteItems.query(QueryBuilder.onDueNoteItemsForNote(noteId))
                        .toSuccessOrError({ Success(it) }) { Error(it) }
    }

    /**
     * A blank-titled (or titled) item put into the list between above and below, ordered between
     * them; it is not saved here (saving the edited list does that).
     */
    data class NewNoteItem(val current: List<NoteItem>, val above: NoteItem?, val below: NoteItem?, val title: String,
                           val noteId: String, val repositories: Repositories): UseCase() {
        data class Success(val result: List<NoteItem>, val diff: DiffUtil.DiffResult): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> = Single.fromCallable {
            /**
             * The new order lies between the neighbours. Above 1.0 and below 2.0 give 1.5, only
             * above 3.0 gives 4.0, only below 1.0 gives 0.0, and neither gives 0.0.
             */
            val order = when {
                above != null && below != null -> (above.order + below.order) / 2
                above != null -> above.order + 1
                below != null -> below.order - 1
                else -> 0.0
            }
            val item = NoteItemFactory.newWithTitleAndOrder(title, noteId, order, repositories.encryption)
            /**
             * The item goes right after above, or at index 0 when above is null, even if below is
             * set. An above that is not in current has index -1, so the item also lands at 0.
             */
            val result = current.toMutableList().apply { add(if (above == null) 0 else indexOf(above) + 1, item) }
            /**
             * The diff runs from the list shown now to the new one.
             */
            Success(result, result.calculateDiff(current))
        }.toSuccessOrError({ it }) { Error(it) }
    }

    /**
     * Saved at once after the note's last item.
     */
    data class NewNoteItemFast(val title: String, val noteId: String, val repositories: Repositories): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> =
                repositories.noteItems.query(QueryBuilder.noteItemsForNote(noteId))
                        .flatMapCompletable { items ->
                            val order = items.lastOrNull()?.order?.plus(1) ?: 0.0
                            /**
                             * The order is one past that of the last item the query returns, for
                             * example 4.0 after 3.0, or 0.0 for a note with no items.
                             */
                            repositories.noteItems.save(NoteItemFactory.newWithTitleAndOrder(title, noteId, order, repositories.encryption))
                        }
                        .doOnComplete { EventBus.notifyItemChanged(Item(NoteModel, noteId)) }
                        .toSuccessOrError(Success) { Error(it) }
    }

    data class SetState(val item: NoteItem, val state: SectionState, val repositories: Repositories): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> =
                repositories.noteItems.save(item.copy(state = TodoSectionState.fromIntValue(state.intValue), dateLastChanged = DateTime()))
                        .doOnComplete { item.note?.let { EventBus.notifyItemChanged(Item(NoteModel, it)) } }
                        .toSuccessOrError(Success) { Error(it) }
    }

    data class Delete(val noteItem: NoteItem, val repositories: Repositories): UseCase() {
        data class Success(val noteItem: NoteItem): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        /**
         * Success carries the deleted item; as in SetState, an item without a note is deleted
         * without any notification.
         */
        override fun execute(): Observable<Result> =
                repositories.noteItems.delete(noteItem.id)
                        .doOnComplete { noteItem.note?.let { EventBus.notifyItemChanged(Item(NoteModel, it)) } }
                        .toSuccessOrError(Success(noteItem)) { Error(it) }
    }
}
