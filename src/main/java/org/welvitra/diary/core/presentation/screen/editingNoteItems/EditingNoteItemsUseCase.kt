/*
 * Persists a note's edited items as one batch: Save filters the editing list, turns each remaining
 * entry into a NoteItem and saves each one under a shared transaction id. It reports a single
 * Success or Error result. The Flow entry point wraps the same Observable chain, and the event bus
 * is told the note changed before completion.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnBeforeComplete
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.map
import org.welvitra.diary.appcore.component.factory.NoteItemFactory
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.ErrorResult
import org.welvitra.diary.core.component.architecture.SuccessResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.extensionFunction.doInTransaction
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.extensionFunction.toSuccessOrError
import org.welvitra.diary.core.presentation.screen.editingNoteItems.EditingNoteItemsViewState.EditingItem
import org.welvitra.diary.core.presentation.screen.editingNoteItems.EditingNoteItemsViewState.EditingItem.Existing
import org.welvitra.diary.core.presentation.screen.editingNoteItems.EditingNoteItemsViewState.EditingItem.New
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow
import component.architecture.UseCaseResult

class EditingNoteItemsUseCase {

    data class Save(
            val noteId: String,
            val editingItems: List<EditingItem>,
            val repositories: Repositories
    ): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()


        fun executeObservable(): Observable<UseCaseResult> {
            /**
             * The same id is given to every save call and to doInTransaction, which ties them
             * together. Including the time gives saves made at different times different ids.
             */
            val transactionId = "EditingNoteItemsUseCase.Save ${currentTime()}"
            /**
             * Unchanged entries and entries with blank titles are dropped. For a changed New
             * titled "Milk", an unchanged Existing and a changed Existing titled "  ", only the
             * first is written.
             */
            return editingItems
                    .filter { it.hasChanged && !it.newTitle.isBlank() }
                    .toIterableObservable()
                    .map {
                        when (it) {
                            is New -> NoteItemFactory.newWithTitleAndOrder(it.newTitle, noteId, it.newOrder, repositories.shouldEncrypt)
                            is Existing -> it.noteItem.applyChangeCopy<NoteItem> {
                                // Only title and order are set; other fields of the item keep
                                // their values.
                                title = it.newTitle
                                order = it.newOrder
                            }
                        }
                    }
                    .flatMapCompletable {
                        // Each item becomes a Completable that runs the suspend save, so one
                        // failing save fails the whole stream.
                        completableFromCoroutine { repositories.save(it, transactionId) }
                    }
                    .doInTransaction(repositories.noteItems, transactionId)
                    .toSuccessOrError(Success, ::Error)
                    .doOnBeforeComplete {
                        // Fires just before the result stream completes and announces a change to
                        // the whole note by its id, not to each item.
                        EventBus.notifyItemChanged(
                                Item(NoteModel, noteId)
                        )
                    }
        }
    }

}
