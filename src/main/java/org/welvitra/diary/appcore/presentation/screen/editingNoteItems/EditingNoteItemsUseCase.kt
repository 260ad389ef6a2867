/*
 * Saves the edited items of one note as a reactive use case. Save keeps only the edited items that
 * have changed and have a non-blank title, turns each into a NoteItem, and saves each one under a
 * single transaction id. It wraps the stream in that transaction on the noteItems repository and
 * maps the outcome to Success or Error. Before the stream completes, it posts an item-changed
 * event for the note.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnBeforeComplete
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.map
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.component.factory.NoteItemFactory
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.extensionFunction.doInTransaction
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.extensionFunction.toSuccessOrError

class EditingNoteItemsUseCase {

    data class Save(
        val noteId: String,
        val editingItems: List<EditingNoteItemsViewState.EditingItem>,
        val repositories: Repositories
    ): UseCase(){
        object Success: SuccessResult()

        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * The same id is passed to every save below and to doInTransaction, so all saves of
             * one call share a single transaction.
             */
            val transactionId = "EditingNoteItemsUseCase.Save ${currentTime()}"
            /**
             * Unchanged items and blank titles are skipped and never saved.
             */
            return editingItems.filter { it.hasChanged && it.newTitle.isNotBlank() }
                .toIterableObservable()
                .map { editingItem ->
                    when (editingItem) {
                        is EditingNoteItemsViewState.EditingItem.New -> {
                            // A new item is built for this note, with its encryption set by
                            // repositories.shouldEncrypt.
                            NoteItemFactory.newWithTitleAndOrder(
                                editingItem.newTitle,
                                noteId,
                                editingItem.newOrder,
                                repositories.shouldEncrypt
                            )
                        }
                        is EditingNoteItemsViewState.EditingItem.Existing -> {
                            // An existing item is copied with only its title and order replaced,
                            // so its other stored fields carry over.
                            editingItem.noteItem
                                .applyChangeCopy {
                                    title = editingItem.newTitle
                                    order = editingItem.newOrder
                                }
                        }
                    }
                }
                .flatMapCompletable<NoteItem> {
                    save(repositories, it, transactionId)
                }
                .doInTransaction(repositories.noteItems, transactionId)
                .toSuccessOrError(Success, ::Error)
                .doOnBeforeComplete {
                    // Signals listeners that this note's items changed, before the result stream
                    // completes.
                    EventBus.notifyItemChanged(Item(NoteModel, noteId))
                }
        }
    }


}
