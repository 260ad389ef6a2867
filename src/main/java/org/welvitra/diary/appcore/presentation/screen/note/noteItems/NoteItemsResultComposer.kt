/*
 * Folds results from note-item use cases and screen commands into a NoteItemsViewState, and
 * defines two UI-scheduled use cases, one that reorders items and one that saves edited items.
 * updateState matches each Result by type and hands it to the matching state transition. MoveItems
 * swaps the order values and list positions of two items, then emits the new list with a diff
 * against the old one. SaveEditing saves unsaved items, then removes a trailing blank item, and
 * only then notifies the event bus.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.Collections
import java.util.concurrent.Callable
import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.SchedulerType
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.extensionFunction.calculateDiff
import org.welvitra.diary.appcore.extensionFunction.andThenDefer
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable
import org.welvitra.diary.appcore.extensionFunction.toSuccessOrError

class NoteItemsResultComposer (viewState: NoteItemsViewState): BaseResultComposer<NoteItemsViewState>(viewState){
    /**
     * Each matched result returns its new state at once; any other result, errors included, falls
     * through to the base composer.
     */
    override fun updateState(result: Result, state: NoteItemsViewState): NoteItemsViewState {
        when(result) {
            is ToUpdateEditingTitle -> {
                return state.updateEditingTitle(result.noteItem.id, result.title)
            }
            is ToSetNoteInfo -> {
                return state.setNoteInfo(result.note)
            }
            is NoteItemUseCase.QueryForNote.Success -> {
                return state.gotNoteItems(result.onDueItems, result.onDueDiff, result.finishedItems, result.finishedDiff)
            }
            // Matched by equality rather than by type, so only that exact instance takes this
            // branch.
            ToSwitchToEditMode -> {
                return state.switchToEditMode()
            }
            ToSwitchToViewMode -> {
                return state.switchToViewMode()
            }
            is NoteItemUseCase.NewNoteItem.Success -> {
                return state.addNewSuccess(result.result, result.diff)
            }
            is NoteItemUseCase.Delete.Success -> {
                return state.deleted(result.noteItem)
            }
            is MoveItems.Success -> {
                return state.editingItemsChanged(result.result, result.diff)
            }
            is TodoUseCase.NewForNoteItem.Success -> {
                return state.todoFromNoteItemSuccess(result.todo)
            }
        }
        return super.updateState(result, state)
    }

    data class MoveItems(
            val current: List<NoteItem>,
            val from: Int,
            val to: Int,
            val repositories: Repositories
    ): UseCase() {
        override val schedulerType = SchedulerType.UI

        override fun execute(): Observable<Result> {
            // Both order values are read before the callable runs, so each assignment uses an
            // original value. For example, from=0 with order 5 and to=2 with order 9 leave item 0
            // at 9 and item 2 at 5. Indexes out of range throw here in execute, not inside the
            // callable.
            return current[from].order.let { c ->
                current[to].order.let { b ->
                    return SingleFromCallable(Callable {
                        // exchange the orders of the two items, then swap their positions
                        current[from].order = b
                        current[to].order = c
                        // Swapping happens on a copy, so current stays in its old positions as the
                        // baseline that calculateDiff compares against.
                        current.toMutableList().also {
                            Collections.swap(it, from, to)
                        }.let { Success(it, it.calculateDiff(current)) }
                    }).toSuccessOrError({ it }, ::Error)
                }
            }
        }

        data class Success(val result: List<NoteItem>, val diff: DiffUtil.DiffResult): SuccessResult()

        class Error(error: Throwable): ErrorResult(error)
    }

    data class SaveEditing(val editings: List<NoteItem>, val persistent: List<NoteItem>, val noteId: String, val repositories: Repositories): UseCase() {
        override val schedulerType = SchedulerType.UI

        override fun execute(): Observable<Result> {
            // Saves run for every editing item that has no equal in persistent. Items already
            // stored complete at once without a repository call.
            return editings.toIterableObservable().flatMapCompletable {
                if (!persistent.contains(it)) repositories.noteItems.save(it) else Completable.complete()
            }.andThenDefer(cleanupBlankItem())
                    .toSuccessOrError(Success, ::Error)
                    .doOnComplete {
                        // Runs only on completion, so a failed save or delete sends no change
                        // notification for the note.
                        EventBus.notifyItemChanged(Item(NoteModel, noteId))
                    }
        }

        private fun cleanupBlankItem(): Completable {
            // Only the last editing item is checked. An empty list, or a last item with a
            // non-blank title, completes without deleting. retry(2) resubscribes a failing delete
            // up to two more times.
            return (editings.lastOrNull()?.let {
                if (it.title.isBlank()) repositories.noteItems.delete(it.id)
                else Completable.complete()
            } ?: Completable.complete()).retry(2)
        }

        object Success: SuccessResult()

        class Error(error: Throwable): ErrorResult(error)
    }
}
