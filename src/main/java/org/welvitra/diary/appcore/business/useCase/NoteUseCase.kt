/*
 * Groups the note use cases, each a UseCase whose executeAsFlow returns a Flow of UseCaseResult:
 * duplicating a note with its embedded content, linking and unlinking collection items, reopening
 * finished collection items, paging UI notes, and exporting a collection as CSV. Each reads and
 * writes through the Repositories it is given. Most of them then announce the touched items
 * through EventBus or notifyDatabaseChanged, so observers reload. Failures become the class's own
 * Error result, through catchToError or the error lambda passed to useCaseFlow.
 */
package org.welvitra.diary.appcore.business.useCase

import common.mainDispatcher
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.platform.OS
import component.platform.getCacheFile
import data.repository.QuerySpec
import entity.Embedding
import entity.Note
import entity.Relationship
import entity.entityData.BodyItem
import entity.entityData.EmbeddingData
import entity.entityData.NoteData
import entity.entityData.RelationshipData
import entity.entityData.toData
import entity.support.CompletableItemState
import entity.support.duplicateForNewEntity
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.toEmbeddingParent
import entity.support.note.forDuplication
import entity.support.toItem
import entity.support.ui.UINote
import entity.support.ui.toUINote
import entity.toItem
import generated.Strings
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import operation.UpdateEntityResult
import operation.embedding.SaveEmbedding
import operation.outline.DuplicateOutlineNodes
import org.welvitra.diary.appcore.business.operation.note.SaveNote
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import entity.support.OnTimelineInfo
import utils.sanitizeFileName
import value.CollectionItemId

class NoteUseCase {

    /**
     * Copies the note whose id is in note. If getItem finds no note, the also block never runs and
     * the flow completes without emitting anything, not even Started or Error. Otherwise it emits
     * Started, then Success with the new id, or Error if any step throws.
     */
    class Duplicate(val note: String, val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow {
                repositories.notes.getItem(note)?.also {
                    val uiNote = it.toUINote(repositories, true)
                    // The id is drawn before the body is built, so that duplicated body items can
                    // point at the new note before that note exists.
                    val newId = IdGenerator.newId()

                    // Only text notes carry content in their body. Outline, collection and
                    // whiteboard notes keep theirs in separate records, so they get an empty body
                    // here and their content is copied after the save below.
                    val body: List<BodyItem> = when (uiNote) {
                        is UINote.Text -> {
                            uiNote.entity.body.duplicateForNewEntity(newId.toItem(NoteModel), repositories)
                        }
                        is UINote.Outline -> {
                            emptyList()
                        }
                        is UINote.Collection -> {
                            emptyList()
                        }
                        is UINote.Whiteboard -> {
                            emptyList()
                        }
                    }
                    val duplicateNote = NoteData.duplicate(uiNote.entity, body).toEntity(newId, repositories)

                    // Started is emitted only after the source is loaded and the copy is built,
                    // but before anything is written.
                    emit(Started)

                    // The timeline info is copied to point at the new note and uses its creation
                    // date. result collects every change so that one notification can cover all of
                    // them.
                    var result = SaveNote(duplicateNote, OnTimelineInfo.duplicate(uiNote.onTimelineInfo, duplicateNote.toItem(), duplicateNote.metaData.dateCreated), repositories).run()

                    // Embedded content is copied after SaveNote, so the new note exists as a
                    // parent first. Adding EmbeddingModel to result makes the later notification
                    // cover the copied embeddings as well.
                    when (uiNote) {
                        is UINote.Whiteboard -> {
                            duplicateWhiteboardElements(uiNote, duplicateNote)
                            result = UpdateEntityResult.models(EmbeddingModel).plus(result)
                        }
                        is UINote.Collection -> {
                            duplicateCollectionItems(uiNote, duplicateNote)
                            result = UpdateEntityResult.models(EmbeddingModel).plus(result)
                        }
                        is UINote.Outline -> {
                            // The outline is copied from its root nodes' underlying ids into the
                            // new note's embedding parent. The result of that copy is merged into
                            // the note's own result.
                            result = DuplicateOutlineNodes(uiNote.rootNodes.map { node -> node.underlyingId!! }, duplicateNote.toItem().toEmbeddingParent(), repositories).run().plus(result)
                        }
                        else -> {}
                    }
                    // The database-change notice goes out before Success, so listeners see the
                    // copy by the time the caller gets the new id.
                    notifyDatabaseChanged(result)
                    emit(Success(newId))
                }
            }
                    .catchToError {
                        Error(it)
                    }
        }

        /**
         * Loads the source's whiteboard elements, plus the mindmap nodes under each mindmap
         * element, and saves copies under the new note with every reference rewritten to the new
         * ids.
         */
        private suspend fun duplicateWhiteboardElements(uiSource: UINote.Whiteboard, newNote: Note) {
            val elements = repositories.embeddings.queryCast<Embedding.WhiteboardElement>(
                    QuerySpec.whiteboardElements(uiSource.entity.toItem().toEmbeddingParent())
            )
            val mindmapChildren = elements.filterIsInstance<Embedding.WhiteboardElement.Mindmap>().associate {
                it.id to repositories.embeddings.queryCast<Embedding.MindmapNode>(
                        QuerySpec.mindmapNodes(it.id.toItem(EmbeddingModel).toEmbeddingParent())
                )
            }

            val parent = EmbeddingParent.Entity(newNote.toItem())
            // Every copied element and mindmap node gets a fresh id; references between them are remapped below
            val idMapping = elements.associate {
                it.id to IdGenerator.newId()
            }
            // Keyed by mindmap node id only, so references to element ids resolve through
            // idMapping and never through this map.
            val childrenIdMapping: Map<String, String?> = mindmapChildren.values.flatten().associate { it.id to IdGenerator.newId() }

            // The references are remapped with different fallbacks. fromId, toId and targetId keep
            // the old id when it is not among the copied elements: with an element a copied to x,
            // fromId a becomes x and fromId z stays z. groupId, fromNodeId and toNodeId become
            // null instead when there is no match.
            val duplicateElements = elements.map {
                val data = it.toData()
                data
                        .copy(
                                parent = parent,
                                whiteboardElementData = data.whiteboardElementData?.let { elementData ->
                                    elementData.copy(
                                            groupId = elementData.groupId?.let { id -> idMapping[id] },
                                            fromId = elementData.fromId?.let { id -> idMapping[id] ?: id },
                                            toId = elementData.toId?.let { id -> idMapping[id] ?: id },
                                            targetId = elementData.targetId?.let { id -> idMapping[id] ?: id },
                                            fromNodeId = elementData.fromNodeId?.let { toId -> childrenIdMapping[toId] },
                                            toNodeId = elementData.toNodeId?.let { toId -> childrenIdMapping[toId] }
                                    )
                                }
                        )
                        .toEntity(idMapping.getValue(it.id), repositories)
            }
            // Each node moves under the new id of its mindmap element. A parentNode that is not
            // among the copied nodes becomes null, and the node becomes a root there.
            val duplicateChildren = mindmapChildren.flatMap { (id, children) ->
                val embeddingParent = idMapping.getValue(id).toItem(EmbeddingModel).toEmbeddingParent()
                children.map {
                    it.toData()
                            .copy(
                                    parent = embeddingParent,
                                    parentNode = it.parentNode?.let { parentNode -> childrenIdMapping[parentNode] }

                            )
                            .toEntity(childrenIdMapping.getValue(it.id), repositories)
                }

            }
            // Elements are saved before mindmap nodes, one SaveEmbedding call each, and there is
            // no batching or rollback between calls.
            duplicateElements.plus(duplicateChildren).forEach {
                SaveEmbedding(it, repositories).run()
            }
        }

        /**
         * Copies every collection item of the source to the new note. Each property goes through
         * forDuplication against the new note, and each item is rebuilt by
         * EmbeddingData.duplicate, with a null id passed to toEntity.
         */
        private suspend fun duplicateCollectionItems(uiSource: UINote, newNote: Note) {
            val items = repositories.embeddings.queryCast<Embedding.CollectionItem>(
                    QuerySpec.collectionItems(uiSource.entityId)
            )
            val duplicateItems = items.map { item ->
                val properties = item.properties.map { property ->
                    property.forDuplication(newNote.toItem(), repositories)
                }
                EmbeddingData.duplicate(item, null, null, null, properties, EmbeddingParent.Entity(newNote.toItem()))
                        .toEntity(null, repositories)
            }
            duplicateItems.forEach {
                SaveEmbedding(it, repositories).run()
            }

        }

        /**
         * newNote is the id of the copy, the same value drawn by IdGenerator above.
         */
        class Success(val newNote: String) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        data object Started : UseCaseResult
    }

    /**
     * Creates one collection-item relationship from item to each entry of toAdd and saves them all
     * in one call. Changed items include every target, item itself and its collection note. With
     * an empty toAdd, nothing is linked but item and its collection are still notified.
     */
    class AddCollectionItemRelations(val item: CollectionItemId, val toAdd: List<CollectionItemId>, val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val relations = toAdd.map { RelationshipData.collectionItem(item, it).toEntity(null, repositories) }
                repositories.relationships.save(relations)

                EventBus.notifyItemsChanged(*toAdd.map { it.item.toItem(EmbeddingModel) }
                        .plus(item.item.toItem(EmbeddingModel))
                        .plus(item.collection.toItem(NoteModel))
                        .toTypedArray()
                )
                Success(item, toAdd)
            }
        }

        class Success(val item: CollectionItemId, val toAdd: List<CollectionItemId>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * toRemove holds plain item ids, not CollectionItemIds. Every stored relationship of item is
     * loaded, and one is deleted when either end's item id is in toRemove. With relations item–b
     * and item–c and toRemove [b], only item–b goes.
     */
    class RemoveCollectionItemRelations(val item: CollectionItemId, val toRemove: List<String>, val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val allItemRelations = repositories.relationships.queryCast<Relationship.CollectionItem>(QuerySpec.allCollectionItemRelations(item))
                val partialList = allItemRelations.filter { toRemove.contains(it.first.item) || toRemove.contains(it.second.item) }

                // Each match is deleted with its own call, so a failure midway leaves the earlier
                // deletions in place.
                partialList.forEach {
                    repositories.relationships.delete(it.id)
                }

                // The ids in toRemove are turned into embedding items for the notice, together
                // with item and its collection note.
                EventBus.notifyItemsChanged(
                        *toRemove.map { it.toItem(EmbeddingModel) }
                                .plus(item.item.toItem(EmbeddingModel))
                                .plus(item.collection.toItem(NoteModel))
                                .toTypedArray()
                )
                Success(item, toRemove)
            }
        }

        class Success(val item: CollectionItemId, val toRemove: List<String>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Resets a completable collection's items that ended as Completed or Dismissed back to OnDue.
     */
    class UncheckRemainingCollectionItems(val collection: String, val repositories: Repositories) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val collectionNote = repositories.notes.getItemCast<Note.Collection>(collection)
                // A missing collection, or one that is not completable, still reports Success,
                // with nothing changed and nothing notified.
                if (collectionNote == null || !collectionNote.isCompletable) return@useCaseFlow Success
                val embeddingItems = repositories.embeddings.queryCast<Embedding.CollectionItem>(
                        QuerySpec.collectionItems(collectionNote.id, isCompleted = listOf(CompletableItemState.Ended.Completed, CompletableItemState.Ended.Dismissed))
                )
                // Every item is updated in memory first and then saved in one batch. The notice
                // names the same items plus the collection note.
                val updated = embeddingItems.map {
                    it.update(repositories) { completableItemState = CompletableItemState.OnDue }
                }
                repositories.embeddings.save(updated)
                EventBus.notifyItemsChanged(*embeddingItems.map { it.toItem() }.plus(collectionNote.toItem()).toTypedArray())
                Success
            }
        }
    }

    /**
     * Emits Before first, so a caller can show the query as pending, then Success with the loaded
     * notes turned into UINotes.
     */
    data class QueryUINotes(val querySpec: OldQuerySpec, val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow {
                emit(Before(querySpec))
                val notes = repositories.notes.queryDeprecated(querySpec)
                // The conversion runs inside coroutineScope, which waits for any work uiNotes
                // starts in that scope before Success is emitted.
                val result = coroutineScope {
                    uiNotes(this, notes)
                }
                // hasMore is only a guess from a full page: with a limit of 20, 20 notes give true
                // and 19 give false, even when exactly 20 match.
                emit(Success(result, querySpec, result.size.toLong() == querySpec.limit))
            }
                    .catchToError {
                        Error(it)
                    }

        }

        data class Before(val querySpec: OldQuerySpec) : UseCaseResult
        class Success(val result: List<UINote>, val querySpec: OldQuerySpec, val hasMore: Boolean) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Writes the collection's items as CSV into a cache file named after the collection's title,
     * hands it to the platform export on the main dispatcher, then deletes it.
     */
    class ExportCollectionAsCSV(val noteId: String, val repositories: Repositories, val os: OS, val strings: Strings): UseCase() {
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // An id that is not a collection note ends the block with null instead of Success.
                val collection = repositories.notes.getItemCast<Note.Collection>(noteId) ?: return@useCaseFlow null
                val list = repositories.embeddings.queryCast<Embedding.CollectionItem>(QuerySpec.collectionItems(noteId))
                // Items that uiItems cannot convert come back as null and are dropped, so they are
                // missing from the CSV.
                val uiItems = coroutineScope { uiItems(this, list) }.filterNotNull()
                val csv = buildCollectionCsv(collection, uiItems, strings)
                val tempFile = repositories.fileHelper.getCacheFile(collection.title.sanitizeFileName() + ".csv").also {
                    repositories.fileHelper.writeText(it, csv)
                }
                // Exporting runs on the main dispatcher. The temp file is deleted only after
                // exportCsvFile returns.
                withContext(mainDispatcher) { exportCsvFile(tempFile) }
                // Deletion comes only after the export call has returned, so the file is in place
                // for the whole export.
                repositories.fileHelper.delete(tempFile)
                Success
            }
        }
    }
}
