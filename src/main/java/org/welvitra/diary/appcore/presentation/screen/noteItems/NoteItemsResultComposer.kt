/*
 * Applies results from note-item use cases to a NoteItemsViewState and defines two use cases that
 * run on the UI scheduler. MoveItems exchanges two items' order values and list positions, then
 * emits the reordered list. SaveEditing saves edited items that are not in the persistent list and
 * then deletes the last edited item if its title is blank. After that it emits Success and posts a
 * change event for the note. updateState turns each recognised result into one state method call.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.retry
import com.badoo.reaktive.observable.doOnBeforeComplete
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.singleFromFunction

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.appcore.component.SchedulerType
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.andThenDefer
import org.welvitra.diary.core.extensionFunction.swap
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.extensionFunction.toSuccessOrError

class NoteItemsResultComposer(
    viewState: NoteItemsViewState
) : BaseResultComposer<NoteItemsViewState>(viewState) {
    override fun updateState(result: Result, state: NoteItemsViewState): NoteItemsViewState {
        // Results this screen does not recognise, including errors, are handled by the base
        // composer's updateState.
        return when (result) {
            is NoteItemUseCase.QueryForNote.Success -> state.gotNoteItems(result.onDueItems, result.snoozedAndFinishedItems)
            ToSwitchToEditMode -> state.switchToEditMode()
            ToSwitchToViewMode -> state.switchToViewMode()
            is ToSetNoteInfo -> state.setNoteInfo(result.note)
            is TodoUseCase.NewForNoteItem.Success -> state.todoFromNoteItemSuccess(result.todo)
            else -> super.updateState(result, state)
        }

    }

    data class MoveItems(
            val current: List<NoteItem>,
            val from: Int,
            val to: Int,
            val repositories: Repositories
    ): UseCase() {
        override val schedulerType: SchedulerType.UI = SchedulerType.UI

        data class Success(val result: List<NoteItem>): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * from and to must be valid indices into current, since indexing here happens before
             * the single is built and outside the error mapping.
             */
            val fromCurrentItem = current[from]
            val fromCurrentOrder= fromCurrentItem.order
            val toCurrentItem = current[to]
            val toCurrentOrder = toCurrentItem.order

            // The two items exchange their orders and their positions in the list
            return singleFromFunction {
                // The order fields are changed on the same NoteItem objects that current holds.
                // For example, with from=0 at order 5 and to=2 at order 9, the item first at index
                // 0 ends up at index 2 with order 9.
                fromCurrentItem.order = toCurrentOrder
                toCurrentItem.order = fromCurrentOrder
                // The swap is done on a copy, so the positions in current stay as they were.
                val newList = current.toMutableList()
                newList.swap(from, to)
                return@singleFromFunction Success(newList)
            }.toSuccessOrError({ it }, { Error(it) })

        }
    }

    data class SaveEditing(
        val editings: List<NoteItem>,
        val persistent: List<NoteItem>,
        val noteId: String,
        val repositories: Repositories
    ): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
        override val schedulerType: SchedulerType.UI = SchedulerType.UI

        override fun execute(): Observable<Result> {
            return editings
                .toIterableObservable()
                .flatMapCompletable { item ->
                    if (!persistent.contains(item)) {
                        repositories.noteItems.save(item)
                    } else completableOfEmpty()
                }
                .andThenDefer {
                    // Runs after the save chain, so the blank-title check sees the saved items.
                    deleteLastOneIfEmpty()
                }
                .toSuccessOrError(Success, { Error(it) })
                .doOnBeforeComplete {
                    // Tells listeners that this note's items changed so they can refresh.
                    EventBus.notifyItemChanged(Item(NoteModel, noteId))
                }
        }

        private fun deleteLastOneIfEmpty(): Completable {
            val lastOne = editings.lastOrNull()
            return (if (lastOne != null) {
                // Only the last edited item is checked. retry(2) resubscribes up to two more
                // times, which allows three attempts in total.
                if (lastOne.title.isBlank()) repositories.noteItems.delete(lastOne.id)
                else completableOfEmpty()
            } else completableOfEmpty()).retry(2)
        }
    }
}
