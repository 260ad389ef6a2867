/*
 * Gathers the app's embedding use cases as nested classes of EmbeddingUseCase, each a UseCase
 * whose executeAsFlow runs its body inside useCaseFlow with a lambda that wraps a Throwable in
 * that class's own Error. Writing cases build or load an embedding from repositories, persist or
 * delete it through SaveEmbedding, DeleteEmbedding or a note operation, and then announce the
 * change. They do this either by passing the operation's result to notifyDatabaseChanged or by
 * calling EventBus directly. Reading cases query repositories.embeddings and convert entities to
 * UI models concurrently with async and awaitAll, dropping nulls. The only shared state is the
 * Repositories instance each use case receives in its constructor.
 */
package org.welvitra.diary.appcore.business.useCase

import com.soywiz.klock.TimeSpan
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import component.textBody.superEditor.Mention
import data.repository.QuerySpec
import entity.Embedding
import entity.Entity
import entity.Note
import entity.entityData.EmbeddingData
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.RichContent
import entity.support.ScheduledItemIdentifier
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.EmbeddingType
import entity.support.embedding.PanelConfigs
import entity.support.note.forDuplication
import entity.support.ui.UIEmbedding
import entity.support.ui.UINote
import entity.support.ui.toUINote
import entity.support.ui.toUIEmbedding
import entity.support.ui.toUIEmbeddingNoteItem
import entity.support.toItem
import entity.toItem
import entity.updateByData
import entity.support.asItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import operation.embedding.SaveEmbedding
import operation.embedding.PrepareDefaultPrivateNote as PrepareDefaultPrivateNoteOperation
import org.welvitra.diary.appcore.business.operation.DeleteEmbedding
import org.welvitra.diary.appcore.business.operation.note.NewNoteItemOperation
import org.welvitra.diary.appcore.component.factory.EmbeddingFactory
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.doInTransaction
import org.welvitra.diary.core.data.getDeviceIdNN
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * Holds no state of its own and is only a namespace for the nested use cases below.
 */
class EmbeddingUseCase {

    class PrepareDefaultPrivateNote(val parent: Item<Entity>, val newItemInfo: NewItemInfo, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The operation returns a pair: the created note, and an operation value that is
            // passed on for notification. The content is plain text from newItemInfo, copied with
            // newItemInfo.medias.
            val (note, operation) = PrepareDefaultPrivateNoteOperation(parent, RichContent.fromPlainText(newItemInfo.text).copy(newItemInfo.medias), repositories).run()
            // Notification runs only after the operation has completed, so observers reload after
            // the write, not before it.
            notifyDatabaseChanged(operation)
            Success(note)
        }

        class Success(val note: Embedding.QuickAccess.PrivateNote.Text.Default): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class NewPanel(val panelConfigs: PanelConfigs, val order: Double, val parent: EmbeddingParent, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The order value places the new panel among its siblings under the same parent. A
            // null is passed to toEntity, as in the other builders here.
            val embedding = EmbeddingData.panel(parent, panelConfigs, order).toEntity(null, repositories)
            val operation = SaveEmbedding(embedding, repositories).run()
            notifyDatabaseChanged(operation)
            // If conversion yields null, the body returns null instead of Success, even though the
            // panel has already been saved and announced.
            val uiEmbedding = embedding.toUIEmbedding(repositories) ?: return@useCaseFlow null
            // This assumes a panel entity converts to UIEmbedding.Panel; any other non-null
            // subtype throws ClassCastException here.
            Success(uiEmbedding as UIEmbedding.Panel)
        }

        data class Success(val panel: UIEmbedding.Panel): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /** Saves a manually entered timer session for the given scheduled item. */
    class SaveManualTimerSessionEmbedding(
        val parentIdentifier: ScheduledItemIdentifier,
        val startedTimeMillis: Long,
        val totalTimeMillis: Long,
        val repositories: Repositories,
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The id of the device is stored with the session.
            val deviceId = repositories.getDeviceIdNN()
            // The start time is converted from millis with toDateTimeFromNoTzMillis, while the
            // total time is passed through as raw millis.
            val embedding = EmbeddingData
                .timerSession(
                    parentIdentifier.asItem,
                    startedTimeMillis.toDateTimeFromNoTzMillis(),
                    totalTimeMillis,
                    deviceId,
                    0.0,
                )
                .toEntity(null, repositories)
            // Saving and notifying happen in one expression, so if SaveEmbedding throws, no
            // notification is sent.
            notifyDatabaseChanged(SaveEmbedding(embedding, repositories).run())
            Success
        }

        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /** Updates an existing timer session's start time and total time. Returns [Error] when
     *  the embedding can't be found. */
    class UpdateTimerSessionEmbedding(
        val embeddingId: String,
        val startedTimeMillis: Long,
        val totalTimeMillis: Long,
        val repositories: Repositories,
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A missing embedding becomes an Error value returned normally, not a thrown
            // exception, so the useCaseFlow error lambda never sees it.
            val existing = repositories.embeddings.getItemCast<Embedding.TimerSession>(embeddingId)
                ?: return@useCaseFlow Error(NoSuchElementException("TimerSession embedding not found: $embeddingId"))
            // copy keeps the id, parent and every other field, so saving replaces the stored
            // session. The klock TimeSpan takes milliseconds, so for example 90000 becomes
            // TimeSpan(90000.0), which is 90 seconds.
            val updated = existing.copy(
                startedTime = startedTimeMillis.toDateTimeFromNoTzMillis(),
                totalTime = TimeSpan(totalTimeMillis.toDouble()),
            )
            notifyDatabaseChanged(SaveEmbedding(updated, repositories).run())
            Success
        }

        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class FetchFirstCollectionItem(val collectionId: String, val fetchId: String, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Only the first item matching QuerySpec.collectionItems is fetched, not the whole
            // collection.
            val item = repositories.embeddings.firstCast<Embedding.CollectionItem>(QuerySpec.collectionItems(collectionId))
            // An empty collection is a success with a null item, not an error. fetchId and
            // collectionId are returned unchanged in both branches.
            if (item == null) {
                Success(fetchId, collectionId, null)
            } else {
                Success(fetchId, collectionId, item.toUIEmbeddingNoteItem(repositories))
            }
        }

        class Success(val fetchId: String, val collectionId: String, val item: UIEmbedding.CollectionItem?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class DeleteAllFinishedNoteItems(val note: String, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Only items whose state is Completed or Dismissed are selected; items in any other
            // state stay.
            val items = repositories.embeddings.queryCast<Embedding.CollectionItem>(
                QuerySpec.collectionItems(note, state = listOf(CompletableItemState.Ended.Completed, CompletableItemState.Ended.Dismissed))
            )
            // All deletions run in one transaction. The DeleteEmbedding results are not passed to
            // notifyDatabaseChanged; instead a single EventBus event for the note follows.
            repositories.doInTransaction {
                items.forEach { item -> DeleteEmbedding(item.id, repositories).run() }
            }
            // This fires even when no item matched and nothing was deleted, and it is skipped if
            // the transaction throws.
            EventBus.notifyItemChanged(note.toItem(NoteModel))
            Success
        }

        object Success: SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    class AddMentionToPinnedPanel(
        val embeddingId: String,
        val mention: Mention,
        val repositories: Repositories,
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A missing panel ends the body with null, not Error.
            val panel = repositories.embeddings.getItemCast<Embedding.Panel>(embeddingId)
                ?: return@useCaseFlow null
            // This cast throws ClassCastException when the panel's configs are anything other than
            // PinnedItems.
            val current = panel.configs as PanelConfigs.PinnedItems
            // The new mention is prepended, so it comes first. There is no check for an equal
            // existing mention, so adding the same one twice gives two entries.
            val updated = panel.copy(configs = current.copy(items = listOf(mention) + current.items))
            notifyDatabaseChanged(SaveEmbedding(updated, repositories).run())
            Success
        }

        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class NewNoteItemFast(val title: String, val noteId: String, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The last item's order comes from the query's result order; it is null when the note
            // has no items yet.
            val lastItemOrder = repositories.embeddings.query(QuerySpec.collectionItems(noteId)).lastOrNull()?.order
            val item = EmbeddingFactory.newWithTitle(title, noteId, lastItemOrder, null, repositories.shouldEncrypt)
            // This saves straight through the repository rather than through an operation, so it
            // is announced with EventBus instead of notifyDatabaseChanged.
            repositories.embeddings.save(item)
            EventBus.notifyItemChanged(Item(NoteModel, noteId))
            Success
        }
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    data class NewNoteItem(val title: String, val noteId: String, val repositories: Repositories, val notifyDatabaseChanged: Boolean): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Inside this class, notifyDatabaseChanged names the Boolean property, not the
            // top-level function used elsewhere in this file.
            val item = NewNoteItemOperation(noteId, title, repositories).run()
            // When the flag is false, no event is sent, and the caller is left to announce the
            // change.
            if (notifyDatabaseChanged) {
                EventBus.notifyItemChanged(Item(NoteModel, noteId))
            }
            Success(item)
        }

        class Success(val collectionItem: Embedding.CollectionItem): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    class GetPanels(val parent: EmbeddingParent, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val panels = repositories.embeddings.queryCast<Embedding.Panel>(QuerySpec.embeddingPanelsOfParent(parent))
            // coroutineScope waits for every conversion. If one of them throws, it cancels the
            // others and rethrows.
            val uiPanels = coroutineScope {
                // The nullable cast lets a null through but throws on a non-panel UI model.
                // awaitAll keeps the query's order, and filterNotNull then drops the panels that
                // failed to convert.
                panels.map { async { it.toUIEmbedding(repositories) as UIEmbedding.Panel? } }.awaitAll()
            }
            Success(uiPanels.filterNotNull())
        }

        class Success(val panels: List<UIEmbedding.Panel>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /** Timer sessions of a scheduled item, converted for the UI and sorted by start time. */
    class ObserveTimerSessionEmbeddingsForParent(
        val parentId: String,
        val repositories: Repositories,
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Sessions are found by parent entity and by the TimerSession embedding type; parentId
            // is read as a ScheduledItemModel item.
            val embeddings = repositories.embeddings.queryCast<Embedding.TimerSession>(
                QuerySpec.embeddingsOfEntityAndType(parentId.toItem(ScheduledItemModel), EmbeddingType.TimerSession)
            )
            val sessions = coroutineScope {
                embeddings.map { async { it.toUIEmbedding(repositories) as UIEmbedding.TimerSession? } }.awaitAll()
            }
            // Sorting happens after conversion and after nulls are dropped. Because sortedBy is
            // stable, sessions with equal start times keep the query's order.
            Success(sessions.filterNotNull().sortedBy { it.entity.startedTime })
        }

        class Success(val sessions: List<UIEmbedding.TimerSession>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /** Deletes a single timer-session embedding. */
    class DeleteTimerSession(
        val embeddingId: String,
        val repositories: Repositories,
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The delete operation's result goes straight to notifyDatabaseChanged, and no check
            // is made first that the id exists.
            notifyDatabaseChanged(DeleteEmbedding(embeddingId, repositories).run())
            Success
        }

        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /** Duplicates a collection item together with its property values and a " - copy" title.
     *  Returns the new entity as a [UIEmbedding.CollectionItem], or null when the source no
     *  longer exists. */
    class DuplicateCollectionItem(
        val item: String,
        val repositories: Repositories,
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A missing source ends the body with null before anything is written.
            val source = repositories.embeddings.getItemCast<Embedding.CollectionItem>(item) ?: return@useCaseFlow null
            // Each property value is duplicated against a reference to the source item, so the
            // copy gets its own values instead of sharing the source's.
            val copied = source.properties.map { pv ->
                pv.forDuplication(source.toItem(), repositories)
            }
            // The copy keeps the source's parent. Its title gets a suffix: for example,
            // "Groceries" becomes "Groceries - copy".
            val newData = EmbeddingData.duplicate(
                source,
                null,
                null,
                null,
                copied,
                source.parent,
                "${source.title} - copy",
            )
            val newEmbedding = newData.toEntity(null, repositories)
            notifyDatabaseChanged(SaveEmbedding(newEmbedding, repositories).run())
            // The copy is saved and announced before this conversion runs, so a null here returns
            // null while the duplicate still exists.
            val ui = (newEmbedding as Embedding.CollectionItem).toUIEmbeddingNoteItem(repositories) ?: return@useCaseFlow null
            Success(ui)
        }

        class Success(val newItem: UIEmbedding.CollectionItem) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /** Sets the completable state of an objective subtask, notifies listeners of its parent and
     *  hands the previous state to a background job. */
    class SetObjectiveSubtaskState(
        val subtaskId: String,
        val newState: CompletableItemState,
        val repositories: Repositories,
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A missing subtask ends the body with null; nothing is saved or announced.
            val subtask = repositories.embeddings.getItemCast<Embedding.SubtaskNode.Subtask>(subtaskId) ?: return@useCaseFlow null
            // The old state is captured before the update so that the trigger below can compare it
            // with newState.
            val previousState = subtask.state
            // The update lambda casts its receiver to EmbeddingData to set the new state.
            // shouldEncrypt is passed through to updateByData.
            val updated = subtask.updateByData(repositories.shouldEncrypt) {
                (this as EmbeddingData).completableItemState = newState
            }
            notifyDatabaseChanged(SaveEmbedding(updated, repositories).run())
            // This is a second, parent-scoped event, sent after the general database notification.
            EventBus.notifyEmbeddingsChangedForParent(subtask.parent.entity.id)
            // The trigger runs in a fresh scope with its own SupervisorJob, not tied to this flow.
            // Success is returned without waiting for it, and the trigger's outcome never reaches
            // the caller.
            CoroutineScope(SupervisorJob()).launch {
                runSetObjectiveSubtaskStateTrigger(this@SetObjectiveSubtaskState, previousState)
            }
            Success
        }

        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class QueryForCollectionItems(val collection: String, val forArchived: Boolean, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A missing or non-Collection note yields NotFound rather than Error.
            val note = repositories.notes.getItemCast<Note.Collection>(collection) ?: return@useCaseFlow NotFound
            val uiNote = note.toUINote(repositories, false) as UINote.Collection
            // forArchived chooses between the archived query and the regular one; each call
            // returns only one of the two sets.
            val items = if (forArchived) {
                repositories.embeddings.queryCast<Embedding.CollectionItem>(QuerySpec.archivedCollectionItems(collection))
            } else {
                repositories.embeddings.queryCast<Embedding.CollectionItem>(QuerySpec.collectionItems(collection))
            }
            // Items convert concurrently, with their order preserved by awaitAll. Items whose
            // conversion returns null are left out of Success.
            val uiItems = coroutineScope {
                items.map { async { it.toUIEmbeddingNoteItem(repositories) } }.awaitAll()
            }
            Success(uiItems.filterNotNull(), uiNote)
        }

        /**
         * NotFound implements UseCaseResult directly, so it is neither a SuccessResult nor an
         * ErrorResult.
         */
        object NotFound : UseCaseResult

        class Success(val items: List<UIEmbedding.CollectionItem>, val note: UINote.Collection): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }
}
