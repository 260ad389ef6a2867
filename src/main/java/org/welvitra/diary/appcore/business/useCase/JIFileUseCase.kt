/*
 * Turns device files, camera and gallery media, cloud links and browser file drops into saved JI
 * files, then exports them, attaches them to entity data or places them in the file manager. Each
 * use case builds a Flow of UseCaseResult, and the UI reads its progress, success and error
 * objects from that flow. A file drop runs in three steps: StartFileDropSession registers a
 * session with a cache file, AddFileDropChunk appends decoded Base64 chunks and counts them, and
 * CompleteFileDropSession checks the count, removes the session, creates the JI file and drops it
 * on its target. Drops that belong to one batch meet in pendingBatches under stateLock, so only
 * the last file of a batch triggers the drop. Drops on the same entity run one at a time through a
 * Mutex kept for each entity id.
 */
package org.welvitra.diary.appcore.business.useCase

import co.touchlab.stately.collections.IsoMutableMap
import co.touchlab.stately.collections.sharedMutableMapOf
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import component.platform.FileHelper
import entity.Organizer
import entity.entityData.JIFileData
import entity.support.FileData
import entity.support.Item
import entity.support.ui.UIJIFile
import entity.support.ui.toUIJIFile
import entity.toItem
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.io.encoding.Base64
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import operation.jiFile.SaveJIFile
import operation.organizing.GetOrganizersNestedOperation
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getFileHelper
import org.welvitra.diary.core.data.getNewJIFileOrder
import ui.AddFileDropDoneForChunk
import value.FileManagerInfo
import component.architecture.catchToError
import kotlinx.coroutines.flow.flow
import operation.jiFile.NewJIFileAndStoreLocally
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.operation.photo.NewJIFileResult
import entity.JIFile
import kotlin.concurrent.withLock
import operation.jiFile.DropFileToTarget
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.component.AssetsCreated
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.operation.photo.displayingMessage
import value.FileDropTarget
import component.platform.OS
import entity.TimelineRecord
import entity.support.type
import entity.type
import entity.support.ui.UITimelineRecord
import entity.support.ui.toUITimelineRecordEntry
import java.io.FileNotFoundException
import org.welvitra.diary.core.data.fileHelper
import ui.UIFileData
import ui.UINavigationCommand
import value.JIFileType
import data.repository.QuerySpec
import entity.support.ui.UIAsset
import entity.support.ui.displayingMedias
import java.io.File
import kotlinx.coroutines.coroutineScope
import operation.timeline.GetTimelineFromConfigs
import org.welvitra.diary.appcore.entity.support.photo.UIMediaWithInfo
import org.welvitra.diary.core.component.Environment
import presentation.TimelineItem
import presentation.screen.newTimeline.TimelineConfigs
import component.architecture.ErrorResultWithMessage
import entity.Entity
import operation.entity.EditEntity
import operation.jiFile.GetFileInfoFromUrl
import operation.jiFile.PickFileFromLocalAndCreateJIFile
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.operation.photo.displayingMessage
import value.Attachment
import value.AttachmentDestination
import entity.entityData.EmbeddingData
import entity.entityData.GoalData
import entity.entityData.InboxItemData
import entity.entityData.NoteData
import entity.entityData.ScheduledItemData
import entity.entityData.SchedulerData
import entity.entityData.SnapshotData
import entity.entityData.TaskData
import entity.entityData.TimelineRecordData
import entity.entityData.TrackingRecordData
import entity.support.EntityData
import entity.support.HasAttachmentsEntityData
import entity.support.note.PropertyValue
import serializable.toSerializable
import utils.containId
import value.ScheduledItemInfo
import operation.embedding.SaveEmbedding
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.architecture.UIUseCase
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.photo.UnsupportedFileFormatException
import utils.mapToStringJoinByCommaNewLine
import org.welvitra.diary.appcore.entity.support.update
import value.FolderPath
import common.currentTime
import common.isMainThread
import component.platform.getCacheFile
import kotlinx.coroutines.sync.withLock
import org.welvitra.diary.core.component.SchedulerType
import org.welvitra.diary.core.data.cleanUpWorkingResourceForFile
import org.welvitra.diary.core.operation.photo.assets

class JIFileUseCase {
    companion object {
        /**
         * 512000 bytes, the same number as the 500 * 1024 limit written out in createSvgJIFile.
         */
        private const val SVG_MAX_SIZE = 512000L

        /**
         * Open file drop sessions, keyed by session id. Sessions live in the companion object, so
         * they outlive each use case instance; the Stately shared map lets other threads read and
         * write them.
         */
        private val fileDropSessions: IsoMutableMap<String, FileDropSession> = sharedMutableMapOf()
        /**
         * Guards both plain LinkedHashMaps below. Every read and write of pendingBatches and
         * entityMutexes in this class happens inside stateLock.withLock, so concurrent drop
         * completions cannot corrupt them.
         */
        private val stateLock = ReentrantLock()
        /**
         * Keyed by batch id. An entry is created by the first file of a batch to finish, whether
         * it succeeded or failed. It is removed when the batch's collected ids reach its expected
         * size or when every file has failed.
         */
        private val pendingBatches: MutableMap<String, PendingBatch> = LinkedHashMap()
        /**
         * One coroutine Mutex per entity id, created on first use and kept in the map after that.
         */
        private val entityMutexes: MutableMap<String, Mutex> = LinkedHashMap()

        // Runs work for the same entity one at a time; work without an entity id runs unguarded.
        private suspend fun <T> serializeForEntity(entityId: String?, function: suspend () -> T): T {
            if (entityId == null) return function()

            // The thread lock is held only for getOrPut, never across a suspension. Two callers
            // for the same id therefore always receive the same Mutex instance.
            val mutex = stateLock.withLock {
                entityMutexes.getOrPut(entityId) { Mutex() }
            }

            // The Mutex suspends waiting coroutines instead of blocking a thread, so two drops
            // onto the same entity never run DropFileToTarget at the same time.
            return mutex.withLock {
                function()
            }
        }

        /**
         * expectedSize starts at the batch size given by the session that creates the entry, and
         * it drops by one for each failed file. fileIds collects the ids of the files that were
         * saved successfully.
         */
        private class PendingBatch(
            var expectedSize: Int,
            val fileIds: MutableList<String> = mutableListOf()
        )
    }

    /**
     * Creates a JI file that points at a cloud URL instead of stored bytes, saves it and returns
     * its UI model.
     */
    class AddCloudFile(val url: String, val fileName: String, val fileLength: Long?, val folder: String?, val organizers: List<Item<Organizer>>, val repositories: Repositories): UseCase() {
        class Success(val jiFile: UIJIFile): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // A missing folder gives null, and then the file gets no folder organizers and a
                // FileManagerInfo with a null path.
                val folder = repositories.folders.getItem(folder)
                val order = repositories.getNewJIFileOrder()

                // The organizers returned by GetOrganizersNestedOperation come first and the
                // folder's organizers follow. distinct keeps the first copy of any duplicate, so
                // if both lists hold item X, X appears once, in its first position.
                val orders = GetOrganizersNestedOperation(repositories).runForList(organizers)
                val jiFile = JIFileData.newCloudFile(
                    fileName = fileName,
                    data = FileData.Cloud(url, fileLength),
                    order = order,
                    organizers = (orders.map { it.toItem() } + (folder?.organizers ?: emptyList())).distinct(),
                    fileManagerInfo = FileManagerInfo(folder?.path)
                ).toEntity(null, repositories)
                // Listeners learn of the save before the UI model is built and returned.
                val result = SaveJIFile(jiFile, repositories).run()
                notifyDatabaseChanged(result)

                return@useCaseFlow Success(jiFile.toUIJIFile(repositories))
            }
        }
    }

    /**
     * Appends one Base64 chunk of a dropped file to the temp file of its session. Chunks must
     * arrive after StartFileDropSession and before CompleteFileDropSession for the same session
     * id.
     */
    class AddFileDropChunk(
        val sessionId: String,
        val chunkIndex: Int,
        val totalChunks: Int,
        val base64Data: String,
        val repositories: Repositories,
    ): UseCase() {
        private val fileHelper: FileHelper get() = repositories.getFileHelper()

        class Success(val result: AddFileDropDoneForChunk): SuccessResult
        class Error(val sessionId: String, error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(sessionId, it) }) {
                // An unknown session id is returned as an Error result instead of being thrown,
                // and nothing is written.
                val session = fileDropSessions[sessionId] ?: return@useCaseFlow Error(
                    sessionId,
                    IllegalStateException("Session not found: $sessionId")
                )
                // Decoding happens before the append. Invalid Base64 throws here, so the file and
                // the chunk count stay unchanged.
                val bytes = Base64.decode(base64Data)
                // Bytes are appended in the order the calls arrive. chunkIndex is not used for
                // placement and is only echoed back in the result.
                fileHelper.appendFileData(session.tempFile, bytes)
                // Each chunk overwrites totalChunks with the count it was sent, so
                // CompleteFileDropSession compares receivedChunks against the value from the
                // latest chunk.
                session.totalChunks = totalChunks
                session.receivedChunks++
                return@useCaseFlow Success(AddFileDropDoneForChunk(sessionId, chunkIndex, totalChunks))
            }
        }
    }

    /**
     * Lets the user pick a local file and turns it into a JI file through
     * addFileFromLocalUseCaseResult.
     */
    class AddFileFromLocal(
        val organizers: List<Item<Organizer>>,
        val os: OS,
        val folder: String?,
        val repositories: Repositories
    ) :
        UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = (flow {
            emit(Started)

            // A null provider means the picker returned no file. The flow then ends with a message
            // error after Started.
            val fileProvider = os.pickFile(emptyList())
            if (fileProvider == null) {
                emit(ErrorWithMessage(DI.strings.error_file_not_found))
                return@flow
            }

            loge { "AddFileFromLocal execute: got fileProvider: isMain: ${isMainThread()}" }

            // Only creating the JI file moves to Dispatchers.Default. The picker call above runs
            // on the flow's own context.
            val useCaseResult = withContext(Dispatchers.Default) {
                addFileFromLocalUseCaseResult(this@AddFileFromLocal, fileProvider)
            }

            emit(useCaseResult)
        }).catchToError({ Error(it) })


        /**
         * Marks this use case for the UI scheduler, which covers the picker step. The heavy step
         * moves off it through withContext.
         */
        override val schedulerType = SchedulerType.UI

        data object Started : UseCaseResult

        class Error(error: Throwable) : ErrorResult(error)

        class ErrorWithMessage(message: String) :
            ErrorResultWithMessage(message)

        class Success(val jiFIle: JIFile) : SuccessResult
    }

    /**
     * Finishes a drop session: it checks that all chunks arrived, stores the file as an SVG or as
     * an asset, and drops it on the target. Files of a batch share batchId. Each one reports
     * BatchPending until the last one triggers a single drop of all saved ids.
     */
    class CompleteFileDropSession(
        private val sessionId: String,
        val target: FileDropTarget,
        private val batchId: String? = null,
        private val batchSize: Int = 1,
        val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // A session that is missing, or was already completed, ends the flow with
            // Result.Error.
            val session = fileDropSessions[sessionId] ?: run {
                emit(Result.Error(sessionId, IllegalStateException("Session not found: $sessionId")))
                return@flow
            }

            // Example: totalChunks 4 and receivedChunks 3 gives "Missing chunks: received 3/4".
            // The session stays in the map, so later chunks can still arrive and completion can be
            // tried again.
            if (session.receivedChunks != session.totalChunks) {
                emit(Result.Error(sessionId, IllegalStateException(
                    "Missing chunks: received ${session.receivedChunks}/${session.totalChunks} for session $sessionId"
                )))
                return@flow
            }

            // Remove session from map before processing
            fileDropSessions.remove(sessionId)

            // The session is already out of the map at this point, so a second completion call for
            // the same id reports "Session not found".
            val fileName = session.fileName
            // Takes the text after the last dot and lowercases it: "Logo.SVG" gives "svg". A name
            // without a dot gives "" and goes down the asset path.
            val extension = fileName.substringAfterLast('.', "").lowercase()

            val completeResult = if (extension == "svg") {
                createSvgJIFile(session)
            } else {
                createAssetJIFile(session)
            }
            emit(completeResult)
        }.catchToError { e -> Result.Error(sessionId, e) }

        /**
         * Stores the temp file as a local asset through NewJIFileAndStoreLocally. It then sends
         * the result to the error, single or batch handler.
         */
        private suspend fun createAssetJIFile(session: FileDropSession): Result {
            val jiFileResult  = NewJIFileAndStoreLocally(
                deviceFileInfo = DeviceFileInfo.fromFileProvider(
                    FileProvider.TempFile(session.tempFile, session.fileName)
                ),
                repositories = repositories
            ).run()
            when(jiFileResult) {
                is NewJIFileResult.Error -> {
                    return handleFileError(jiFileResult)
                }
                is NewJIFileResult.Success -> {
                    val file = jiFileResult.jiFile.toUIJIFile(repositories)
                    // The batch path is taken only when a batch id exists and more than one file
                    // is expected. A batch of one is dropped right away.
                    return if (batchId != null && batchSize > 1) {
                        handleBatchFile(batchId, jiFileResult, file)
                    } else {
                        handleSingleFile(jiFileResult, file)
                    }
                }
            }
        }

        /**
         * Saves the SVG text itself inside the JI file data, so the temp file is no longer needed
         * after the save. Any throwable inside the try, including the size check, becomes a drop
         * error.
         */
        private suspend fun createSvgJIFile(session: FileDropSession): Result {
            try {
                val fileHelper = repositories.fileHelper
                val tempFile = session.tempFile

                // An unknown length counts as 0, so the size check passes and readText decides.
                val fileSize = fileHelper.length(tempFile) ?: 0L
                // Example: a 600 KB file is 614400 bytes, which exceeds 512000, giving "SVG file
                // too large (600KB, max 500KB)".
                if (fileSize > 500 * 1024) throw IllegalStateException("SVG file too large (${fileSize / 1024}KB, max 500KB)")

                val svgContents = fileHelper.readText(tempFile)
                val order = repositories.getNewJIFileOrder()
                // The new file has no organizers and no file manager info. Where it ends up is
                // left to DropFileToTarget.
                val jiFile = JIFileData(
                    title = session.fileName,
                    data = FileData.Managed.SVG(svg = svgContents),
                    order = order,
                    archived = false,
                    thumbnail = null,
                    organizers = emptyList(),
                    fileManagerInfo = null
                ).toEntity(null, repositories)
                SaveJIFile(jiFile, repositories).run()

                // clean up the temp svg source
                try { repositories.cleanUpWorkingResourceForFile(FileProvider.TempFile(session.tempFile, session.fileName)) } catch (e: Throwable) { /* not critical */ }

                val uiJIFile = jiFile.toUIJIFile(repositories)

                // Same rule as the asset path: no batch id, or a batch size of 1 or less, drops
                // the file alone.
                return when {
                    batchId == null || batchSize <= 1 -> handleSvgSingleFile(jiFile, uiJIFile)
                    else -> handleSvgBatchFile(batchId, jiFile, uiJIFile)
                }
            } catch (e: Throwable) {
                return handleSvgError(e)
            }
        }

        private suspend fun handleSvgError(error: Throwable): Result =
            handleDropError(error.message ?: "SVG file error")

        private suspend fun handleSvgSingleFile(jiFile: JIFile, uiJIFile: UIJIFile): Result {
            // Non-entity targets give a null id, and serializeForEntity then runs the drop without
            // any lock.
            val result = serializeForEntity((target as? FileDropTarget.Entity)?.entity?.id) {
                DropFileToTarget(target, listOf(jiFile.id), repositories).run()
            }
            notifyDatabaseChanged(result.updateEntityResult)
            return mapDropResultForSvg(result, uiJIFile)
        }

        /**
         * SVG batch file: waits until all files of the batch are processed,
         * then drops them to the target together.
         */
        private suspend fun handleSvgBatchFile(
            id: String,
            jiFile: JIFile,
            uiJIFile: UIJIFile
        ): Result {
            // Example with batchSize 3: the first saved file gives ids [A], 1 < 3, so it reports
            // BatchPending. The third one makes the list reach 3, takes [A, B, C] and removes the
            // entry, all under the lock, so exactly one caller gets the ids.
            val fileIds: List<String>? = stateLock.withLock {
                val batch = pendingBatches.getOrPut(id) { PendingBatch(batchSize) }
                batch.fileIds.add(jiFile.id)
                if (batch.fileIds.size >= batch.expectedSize) {
                    val ids = batch.fileIds.toList()
                    pendingBatches.remove(id)
                    ids
                } else null
            }
            // Fired for every member, pending or not, so file lists refresh while the batch is
            // still filling. Unlike the asset path, no AssetsCreated event is fired.
            EventBus.notifyDatabaseChanged(JIFileModel)

            if (fileIds == null) {
                return Result.BatchPending(sessionId, uiJIFile)
            }

            val updateResult = serializeForEntity((target as? FileDropTarget.Entity)?.entity?.id) {
                DropFileToTarget(
                    target,
                    fileIds,
                    repositories
                ).run()
            }
            // Runs only for the file that completed the batch. Its single result stands for the
            // whole group.
            updateResult.updateEntityResult.notifyDatabaseChanged()
            return mapDropResultForSvg(updateResult, uiJIFile)
        }

        /** Like mapDropResult, but the success result carries no extra details. */
        private fun mapDropResultForSvg(
            result: DropFileToTarget.Result,
            uiJIFile: UIJIFile
        ): Result = when (result) {
            is DropFileToTarget.Result.Success ->
                Result.Success(sessionId, uiJIFile, target, null, null)
            is DropFileToTarget.Result.TargetNotFoundAddedToFileManager ->
                Result.TargetNotFound(sessionId, target)
            is DropFileToTarget.Result.UnsupportedTargetAddedToFileManager ->
                Result.UnsupportedTarget(sessionId, target)
        }

        /**
         * Drops one asset file. AssetsCreated is fired after the drop has run.
         */
        private suspend fun handleSingleFile(
            result: NewJIFileResult.Success,
            uiJIFile: UIJIFile
        ): Result {
            val entityId = (target as? FileDropTarget.Entity)?.entity?.id
            val updateResult = serializeForEntity(entityId) {
                DropFileToTarget(
                    target,
                    listOf(result.jiFile.id),
                    repositories
                ).run()
            }
            updateResult.updateEntityResult.notifyDatabaseChanged()
            // The event carries the assets of the new JI file from the NewJIFileResult.
            EventBus.fire(AssetsCreated(result.jiFile.assets))
            return mapDropResult(updateResult, uiJIFile, result)
        }

        /**
         * For batches, AssetsCreated and the JI file change notice go out for every member as soon
         * as it is saved. The drop runs once, when the last expected file arrives.
         */
        private suspend fun handleBatchFile(
            id: String,
            result: NewJIFileResult.Success,
            uiJIFile: UIJIFile
        ): Result {
            // The same collection rule as handleSvgBatchFile: the caller whose id brings the list
            // up to expectedSize takes the list and removes the entry.
            val fileIds: List<String>? = stateLock.withLock {
                val batch = pendingBatches.getOrPut(id) { PendingBatch(batchSize) }
                batch.fileIds.add(result.jiFile.id)
                if (batch.fileIds.size >= batch.expectedSize) {
                    val ids = batch.fileIds.toList()
                    pendingBatches.remove(id)
                    ids
                } else null
            }
            EventBus.fire(AssetsCreated(result.jiFile.assets))
            EventBus.notifyDatabaseChanged(JIFileModel)

            if (fileIds == null) {
                return Result.BatchPending(sessionId, uiJIFile)
            }

            val updateResult = serializeForEntity((target as? FileDropTarget.Entity)?.entity?.id) {
                DropFileToTarget(
                    target,
                    fileIds,
                    repositories
                ).run()
            }
            updateResult.updateEntityResult.notifyDatabaseChanged()
            // The returned Success carries only this last file's UI model and its NewJIFileResult,
            // even though all ids in fileIds were dropped.
            return mapDropResult(updateResult, uiJIFile, result)
        }

        /** Reports a failed file through handleDropError with its displaying message. */
        private suspend fun handleFileError(result: NewJIFileResult.Error): Result =
            handleDropError(result.displayingMessage)

        /**
         * Decrements the expected batch size. If all remaining files are done,
         * drops the files saved so far to the target.
         */
        private suspend fun handleDropError(errorMessage: String): Result {
            // Without a batch id, the error is returned as it is and nothing shared changes.
            val bid = batchId
            if (bid != null) {
                val fileIds: List<String>? = stateLock.withLock {
                    // A failure can be the first file of its batch to finish, so the entry may be
                    // created here with the session's batchSize.
                    val batch = pendingBatches.getOrPut(bid) { PendingBatch(batchSize) }
                    // Each failed file lowers the number of files the batch waits for by one.
                    batch.expectedSize--
                    when {
                        // Example: batchSize 2, and both files fail. expectedSize goes 2, then 1,
                        // then 0, and the entry is removed without any drop.
                        batch.expectedSize <= 0 -> {
                            pendingBatches.remove(bid)
                            null
                        }
                        // Example: batchSize 3, A and B saved, C fails. expectedSize becomes 2 and
                        // fileIds holds 2, so A and B are dropped now. If C failed first instead,
                        // 0 < 2 and the later successes finish the batch.
                        batch.fileIds.size >= batch.expectedSize -> {
                            val ids = batch.fileIds.toList()
                            pendingBatches.remove(bid)
                            ids
                        }
                        else -> null
                    }
                }
                if (fileIds != null) {
                    val updateResult = serializeForEntity((target as? FileDropTarget.Entity)?.entity?.id) {
                        DropFileToTarget(
                            target,
                            fileIds,
                            repositories
                        ).run()
                    }
                    updateResult.updateEntityResult.notifyDatabaseChanged()
                    // With the example above, the message reads "<error> (2 of 3 files saved)".
                    // The count uses the session's own batchSize.
                    return Result.Error(sessionId, IllegalStateException(
                        "$errorMessage (${fileIds.size} of $batchSize files saved)"
                    ))
                }
            }
            return Result.Error(sessionId, IllegalStateException(errorMessage))
        }

        /**
         * Every result carries the session id, so the caller can match each result to the drop it
         * came from, even when several sessions run at once.
         */
        sealed class Result: UseCaseResult {
            abstract val sessionId: String
            class Success(override val sessionId: String,
                          val jiFile: UIJIFile,
                          val target: FileDropTarget,
                          val newQuickEntry: UITimelineRecord.Entry?,
                          val provideFileNameCommand: UINavigationCommand.ProvideFileName? = null
            ): Result()
            /**
             * Returned by every batch member except the one that completes the batch.
             */
            class BatchPending(override val sessionId: String, val jiFile: UIJIFile): Result()
            class Error(override val sessionId: String, val error: Throwable): Result()
            class TargetNotFound(override val sessionId: String, val target: FileDropTarget): Result()
            class UnsupportedTarget(override val sessionId: String, val target: FileDropTarget): Result()
        }

        /**
         * Turns the drop outcome into a Result. On success it also builds the new quick entry and,
         * when needed, a naming prompt.
         */
        private suspend fun mapDropResult(
                dropResult: DropFileToTarget.Result,
                uiJIFile: UIJIFile,
                success: NewJIFileResult.Success
        ): Result {
            return when (dropResult) {
                is DropFileToTarget.Result.Success -> {
                    // null when the drop created no quick entry, or when the stored record is not
                    // a TimelineRecord.Entry.
                    val newQuickEntry: UITimelineRecord.Entry? =
                            repositories.timelineRecords.getItemCast<TimelineRecord.Entry>(dropResult.newQuickEntry)?.toUITimelineRecordEntry(repositories)
                    // Files dropped without a real name get a prompt to name them
                    val provideFileNameCommand = if (
                            success.jiFile.type is JIFileType.InFileManager &&
                            success.jiFile.title.startsWith("unknown_file")
                    ) {
                        // Example: a file manager file titled "unknown_file_1.png" gets the
                        // prompt. A file with the same title that is not of type InFileManager
                        // does not.
                        UINavigationCommand.ProvideFileName(uiJIFile)
                    } else {
                        null
                    }
                    Result.Success(sessionId, uiJIFile, target, newQuickEntry, provideFileNameCommand)
                }
                is DropFileToTarget.Result.TargetNotFoundAddedToFileManager -> Result.TargetNotFound(sessionId, target)
                is DropFileToTarget.Result.UnsupportedTargetAddedToFileManager -> Result.UnsupportedTarget(sessionId, target)
            }
        }
    }

    // This file shows part 5 of 13 of the class JIFileUseCase. It holds the
    // session use case that turns dropped files into results for single, batch
    // and error cases.
    // Used here, declared in other parts:
    //   companion object Companion (stateLock, pendingBatches, PendingBatch, serializeForEntity)
    //   private suspend fun mapDropResult(result1: DropFileToTarget.Result, uiJIFile: UIJIFile, success: NewJIFileResult.Success): Result
    //   abstract class Result : UseCaseResult

    class Export(
            val file: String,
            val os: OS,
            val repositories: Repositories
    ): UseCase() {
        class Error(error: Throwable): ErrorResult(error)
        /**
         * equals accepts any instance of Success, and hashCode is a fixed constant, so the two
         * stay consistent.
         */
        object Success: SuccessResult {
            override fun toString(): String {
                return "Success"
            }

            override fun hashCode(): Int {
                return -1219911197
            }
            override fun equals(other: Any?): Boolean {
                return other is Success
            }
        }
        /**
         * A result, not an error, used when the file has no local bytes to export.
         */
        object FileNotFound: UseCaseResult {
            override fun toString(): String {
                return "FileNotFound"
            }

            override fun hashCode(): Int {
                return -348213205
            }
            override fun equals(other: Any?): Boolean {
                return other is FileNotFound
            }
        }
        /**
         * Exports the local copy of a managed asset file through the OS.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // An unknown file id makes the block return null instead of a result.
                val jiFile = repositories.jiFiles.getItem(file) ?: return@useCaseFlow null
                val uiJIFile = jiFile.toUIJIFile(repositories)
                // Only Managed.Asset data with a local file can be exported. Other data kinds,
                // such as cloud files, give FileNotFound.
                val localFile = (uiJIFile.data as? UIFileData.Managed.Asset)?.asset?.localFile ?: return@useCaseFlow FileNotFound
                // The local file is checked for existence on disk before the export.
                if (!repositories.fileHelper.exist(localFile)) return@useCaseFlow FileNotFound
                try {
                    os.exportFile(
                            from = localFile,
                            title = uiJIFile.entity.title,
                            fileType = localFile.type
                    )
                    Success
                } catch (e: Throwable) {
                    // A FileNotFoundException from the export becomes an Error result. Any other
                    // exception is rethrown to the handler passed to useCaseFlow.
                    when (e) {
                        is FileNotFoundException -> {
                            Error(e)
                        }
                        else -> {
                            throw e
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared state of one drop session, from StartFileDropSession to CompleteFileDropSession. Both
     * counters start at 0, and only AddFileDropChunk changes them.
     */
    data class FileDropSession(
      val sessionId: String,
      val fileName: String,
      val fileSize: Long,
      val tempFile: File,
      var totalChunks: Int = 0,
      var receivedChunks: Int = 0,
    )

    /**
     * Collects the photos and videos shown on a timeline, widening the query window until at least
     * minimumMediaCount medias are found.
     */
    class GetMediasFromTimeline(
      val configs: TimelineConfigs,
      val repositories: Repositories,
      val limit: Long,
      val minimumMediaCount: Int = 20,
    ) : UseCase() {
      override fun executeAsFlow(): Flow<UseCaseResult> = flow {
        emit(Started)
        emit(query(limit = limit))
      }.catchToError { Error(it) }

      // Widens the timeline window until enough medias are found or the window hits its cap
      private suspend fun query(limit: Long): Success {
        // nextLimit and hasMore come from the timeline query and drive the stop rule below.
        val (timelineItems, nextLimit, hasMore) = GetTimelineFromConfigs(
          configs,
          limit,
          null,
          repositories
        ).run()
        // Only Day items add medias. Each media is paired with its record's date and time and with
        // the entry or timeline item it belongs to. Any other record kind throws
        // IllegalArgumentException, which catchToError turns into Error.
        val medias = timelineItems
          .mapNotNull { item ->
            if (item is TimelineItem.Day) {
              item.timelineRecords.map { record ->
                record.displayingMedias.map { media ->
                  UIMediaWithInfo(
                    media,
                    record.onTimelineInfo.dateTime,
                    when (record) {
                      is UITimelineRecord.Entry -> record
                      is UITimelineRecord.TimelineItem.Valid -> record.timelineItem
                      else -> throw IllegalArgumentException()
                    },
                  )
                }
              }
            } else emptyList()
          }.flatten().flatten()

        // Example: a run that finds 12 medias with hasMore true and nextLimit 300 retries with
        // limit 500. A run whose nextLimit is 1000 or more returns whatever it found. The limit
        // passed on is capped at 1000.
        return (if (medias.size >= minimumMediaCount || !hasMore || nextLimit >= 1000L) {
          Success(
            medias = medias,
            configs = configs,
            limit = nextLimit,
            hasMore = hasMore,
          )
        } else query((nextLimit + 200).coerceAtMost(1000L)))
      }

      object Started : UseCaseResult

      class Success(
        val medias: List<UIMediaWithInfo>,
        val configs: TimelineConfigs,
        val limit: Long,
        val hasMore: Boolean,
      ) : SuccessResult

      class Error(error: Throwable) : ErrorResult(error)
    }

    data class GetNotSyncedOriginalAssets(
      val repositories: Repositories,
      val environment: Environment,
    ) : UseCase() {
      /**
       * Lists assets that still need syncing, as UI assets, sorted newest first.
       */
      override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
        val assets = repositories.assets.query(QuerySpec.assetsNeedToSync())
        // coroutineScope returns only after all child coroutines started by
        // getNotSyncedOriginalUIAssets in this scope are done, so the sort sees the complete list.
        val uiAssets = coroutineScope { getNotSyncedOriginalUIAssets(this, assets, this@GetNotSyncedOriginalAssets) }
        // Newest first, using the asset's last change when the media has no creation date.
        Success(uiAssets.sortedByDescending { it.metadata.creationDate ?: it.entity.metaData.dateLastChanged })
      }

      class Success(val result: List<UIAsset>) : SuccessResult

      class Error(error: Throwable) : ErrorResult(error)
    }

    class LoadFileInfoFromUrl(val url: String, val networking: Networking): UseCase() {

        class Success(val url: String, val name: String?, val fileLength: Long?): SuccessResult
        data class Started(val url: String): UseCaseResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return (flow {
                    // Started carries the URL, so the UI can tie later results to this request.
                    emit(Started(url))
                    val result = GetFileInfoFromUrl(url, networking).run()
                    // A null result still gives Success, with both name and length set to null.
                    emit(Success(url, result?.first, result?.second))
                }).catchToError({ Error(it) })
        }
    }

    /**
     * Results shared by the use cases that pick a file and attach or embed it.
     */
    class PickAndAddResult {
        object Started: UseCaseResult
        class ErrorWithMessage(message: String): ErrorResultWithMessage(message)
    }

    /**
     * Lets the user pick a local file and attaches it to the entity data that the destination
     * points to.
     */
    class PickAndAddFileAttachmentToDestination(val destination: AttachmentDestination,
                                   val os: OS,
                                   val repositories: Repositories
    ): UseCase() {
        class Success(val entity: Entity): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return (flow {
                    emit(PickAndAddResult.Started)
                    // A null result means the picker produced no file. It is reported below with
                    // the file-not-found message.
                    val result = PickFileFromLocalAndCreateJIFile(destination.entity, os, null, repositories).run()

                    when (result) {
                        is NewJIFileResult.Success -> {
                            val jiFile = result.jiFile
                            // The attachment gets a newly generated id and refers to the new JI
                            // file as an item.
                            val attachment = Attachment.Entity(IdGenerator.newId(), null, jiFile.toItem())
                            // editData runs on the entity data inside EditEntity. A null edit
                            // result ends the flow with the file-not-found message, and no events
                            // are fired.
                            val editEntityResult = EditEntity(destination.entity, repositories) { data ->
                                data.editData(destination, attachment)
                            }.run() ?: let {
                                emit(PickAndAddResult.ErrorWithMessage(DI.strings.error_file_not_found))
                                return@flow
                            }
                            // The database change notice goes out before AssetsCreated, and then
                            // the edited entity is emitted.
                            notifyDatabaseChanged(editEntityResult.updateDatabaseResult)
                            EventBus.fire(AssetsCreated(jiFile.assets))
                            emit(Success(editEntityResult.edited))
                        }
                        is NewJIFileResult.Error -> {
                            emit(PickAndAddResult.ErrorWithMessage(result.displayingMessage))
                        }
                        null -> {
                            emit(PickAndAddResult.ErrorWithMessage(DI.strings.error_file_not_found))
                        }
                    }
                }).catchToError({ Error(it) })
        }

        // Appends the attachment to the part of the entity data that the destination points to.
        private fun EntityData<out Entity>.editData(
            destination: AttachmentDestination,
            attachment: Attachment.Entity
        ) {
            // Each branch casts the receiver to the data class that matches the destination. A
            // destination paired with the wrong entity data throws ClassCastException. Lists are
            // replaced with new lists rather than changed in place.
            when(destination) {
                is AttachmentDestination.TextNote-> (this as NoteData).let {
                    it.attachments = it.attachments + attachment
                }
                is AttachmentDestination.Entry -> (this as TimelineRecordData).let {
                    it.attachments = it.attachments + attachment
                }
                is AttachmentDestination.Embedding -> (this as EmbeddingData).let {
                    when(destination) {
                        is AttachmentDestination.Embedding.Content ->{
                            // The !! requires rich content to exist already, or a
                            // NullPointerException is thrown.
                            it.richContent = it.richContent!!.copy(
                                attachments = it.richContent!!.attachments + attachment
                            )
                        }
                        is AttachmentDestination.Embedding.CollectionItemAttachmentsProperty -> {
                            val properties = it.properties ?: emptyList()
                            // Example: if property "p1" exists, its value list gains the
                            // attachment. If it does not, a new Attachments property "p1" holding
                            // only this attachment is added. A property with that id that is not
                            // of the Attachments kind throws ClassCastException.
                            it.properties = if (properties.containId(destination.property)) {
                                properties.map { propertyValue ->
                                    if (propertyValue.id == destination.property) (propertyValue as PropertyValue.Attachments)
                                        .copy(
                                            value = propertyValue.value + attachment
                                        ) else propertyValue
                                }
                            } else properties + PropertyValue.Attachments(
                                id = destination.property,
                                value = listOf(attachment)
                            )
                        }
                        is AttachmentDestination.Embedding.Content2 -> {
                            it.richContent2 = it.richContent2!!.copy(
                                attachments = it.richContent2!!.attachments + attachment
                            )
                        }
                    }
                }
                is AttachmentDestination.Goal -> (this as GoalData).let {
                    when(destination) {
                        is AttachmentDestination.Goal.Attachments -> {
                            it.attachments = it.attachments + attachment
                        }
                        is AttachmentDestination.Goal.Comment -> it.comment = it.comment.copy(
                            attachments = it.comment.attachments + attachment
                        )
                    }
                }
                is AttachmentDestination.Snapshot -> (this as SnapshotData).let {
                    it.comment = it.comment.copy(
                        attachments = it.comment.attachments + attachment
                    )
                }

                is AttachmentDestination.OrganizerAttachments  ->(this as HasAttachmentsEntityData<Entity>).let {
                    it.attachments = it.attachments + attachment
                }

                is AttachmentDestination.TrackingRecord -> (this as TrackingRecordData).let {
                    // For a field, only the field whose id matches changes. It goes through its
                    // serializable form, gets the attachment appended, and is converted back with
                    // toTrackingField.
                    when(destination) {
                        is AttachmentDestination.TrackingRecord.Field -> it.sections = it.sections.map {section ->
                            section.copy(
                                fields = section.fields.map { field ->
                                    if (field.id == destination.id) (field.toSerializable()).copy(
                                        attachments = (field.attachments + attachment).map { attachment ->
                                            attachment.toSerializable()
                                        }
                                    ).toTrackingField() else field
                                }
                            )
                        }

                        is AttachmentDestination.TrackingRecord.Note -> {
                            it.attachments = it.attachments + attachment
                        }
                    }
                }
                is AttachmentDestination.Task -> (this as TaskData).let {
                    when(destination) {
                        is AttachmentDestination.Task.Attachments -> {
                            it.attachments = it.attachments + attachment
                        }
                        is AttachmentDestination.Task.Comment -> {
                            it.comment = it.comment.copy(attachments = it.comment.attachments + attachment)
                        }
                        is AttachmentDestination.Task.DraftComment -> {
                            // Only the draft session whose id matches gains the attachment. With
                            // no match the data stays as it was, and no error is raised.
                            it.draftSessions = it.draftSessions.map { draftSession ->
                                if (draftSession.id == destination.id) draftSession.copy(
                                    comment = draftSession.comment.copy(
                                        attachments = draftSession.comment.attachments + attachment
                                    )
                                ) else draftSession
                            }
                        }
                        is AttachmentDestination.Task.DraftNote -> {
                            it.draftSessions = it.draftSessions.map { draftSession ->
                                if (draftSession.id == destination.id) draftSession.copy(
                                    note = draftSession.note.copy(
                                        attachments = draftSession.note.attachments + attachment
                                    )
                                ) else draftSession
                            }
                        }
                    }
                }
                is AttachmentDestination.Scheduler -> (this as SchedulerData).let {
                    // The scheduler's item info must be a Planner.CalendarSession, or the cast
                    // throws.
                    val scheduledItem = (it.itemInfo as ScheduledItemInfo.Planner.CalendarSession)
                    it.itemInfo = scheduledItem.copy(
                        note = scheduledItem.note.copy(
                            attachments = scheduledItem.note.attachments + attachment
                        )
                    )
                }
                is AttachmentDestination.CalendarSession -> (this as ScheduledItemData).let {
                    when(destination) {
                        is AttachmentDestination.CalendarSession.Comment -> {
                            it.comment = it.comment.copy(
                                attachments = it.comment.attachments + attachment
                            )
                        }
                        is AttachmentDestination.CalendarSession.Note -> {
                            it.note = it.note.copy(
                                attachments = it.note.attachments + attachment
                            )
                        }
                    }
                }
                is AttachmentDestination.InboxItem -> (this as InboxItemData).let {
                    it.note = it.note.copy(
                        attachments = it.note.attachments + attachment
                    )
                }
            }
        }
    }

    class PickFromGallery(val os: OS, val repositories: Repositories): UIUseCase() {
        // Picks photos from the gallery, turns each one into a JI file and emits the progress,
        // the results and the errors as a flow.

        object Started : UseCaseResult

        object Processing : UseCaseResult

        class SuccessForOne(val photo: UIJIFile) : UseCaseResult

        class ErrorForOne(val error: Throwable) : UseCaseResult

        data class FileTooBig(val fileProvider: FileProvider) : UseCaseResult

        class Success(val medias: List<UIJIFile>) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> =
            flow {
                emit(Started)
                val result = os.pickPhoto(false)
                loge { "PickFromGallery execute: pickPhoto result(${result.size}): \n${result.mapToStringJoinByCommaNewLine { it.toString() }}" }
                emit(Processing)
                /**
                 * Picking successes and picking failures are separated first. The failures are
                 * reported only after the final Success.
                 */
                val photoInfos = result.mapNotNull { it.getOrNull() }
                val errorPickingPhotoList = result.mapNotNull { it.exceptionOrNull() }
                val list = ArrayList<UIJIFile>()
                photoInfos.forEach { pickPhotoResult ->
                    val (result, photo) = withContext(Dispatchers.Default) {
                        // Each picked photo is turned into a JI file on Dispatchers.Default, one
                        // after another.
                        PickFromGalleryFileLoader(pickPhotoResult, this@PickFromGallery).load()
                    }
                    when (result) {
                        is NewJIFileResult.Success -> {
                            // Assumes the loader returns a photo whenever the result is Success.
                            photo!!
                            // Per-photo failures below emit Error but do not stop the loop, so
                            // later photos are still processed.
                            EventBus.fire(AssetsCreated(photo.entity.assets))
                            EventBus.notifyDatabaseChanged(JIFileModel)
                            emit(SuccessForOne(photo))
                            list.add(photo)
                        }
                        is NewJIFileResult.Error.FileExtensionNotSupported -> emit(Error(UnsupportedFileFormatException(result.fileName)))
                        is NewJIFileResult.Error.CorruptedFile -> emit(Error(IOException("CorruptedFile")))
                        is NewJIFileResult.Error.FileNotFound -> emit(Error(result.asThrowable()))
                        is NewJIFileResult.Error.Other -> emit(Error(result.error))
                        is NewJIFileResult.Error.FileTooBig -> emit(FileTooBig(result.fileProvider))
                    }
                }
                /**
                 * Success holds only the photos saved without error. ErrorForOne results for
                 * photos that failed to pick come after it.
                 */
                emit(Success(list))
                errorPickingPhotoList.forEach { throwable ->
                    emit(ErrorForOne(throwable))
                }
            }.catchToError { Error(it) }
    }

    /**
     * Lets the user pick a local file and saves it as a quick access embedding of the organizer at
     * the given order.
     */
    class PickAndAddFileToOrganizerQuickAccess(
            organizer: Item<out Organizer>,
            val order: Double,
            val os: OS,
            val repositories: Repositories
    ): UseCase()  {

        /**
         * Emits [PickAndAddResult.Started], lets the user pick a local file, then saves it as a
         * quick access embedding of the organizer and emits the outcome.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = (flow<UseCaseResult> {
                    emit(PickAndAddResult.Started)
                    val organizer = organizer
                    // An organizer whose model is one of the objective models fails this require.
                    // The IllegalArgumentException becomes Error through catchToError.
                    require(EntityModel.objectives().none { it == organizer.model })
                    val file = PickFileFromLocalAndCreateJIFile(organizer, os, null, repositories)
                    val result = file.run()
                    if (result == null) {
                        emit(PickAndAddResult.ErrorWithMessage(DI.strings.error_file_not_found))
                        return@flow
                    }
                    val useCaseResult: UseCaseResult = when (result) {
                        is NewJIFileResult.Success -> {
                            val embeddingData = EmbeddingData.quickAccessEntity(organizer, result.jiFile.toItem(), order)
                            val embedding = embeddingData.toEntity(null, repositories)
                            val save = SaveEmbedding(embedding, repositories)
                            // The embedding is saved and listeners are notified before Success is
                            // built.
                            notifyDatabaseChanged(save.run())
                            Success(result.jiFile)
                        }
                        is NewJIFileResult.Error -> {
                            PickAndAddResult.ErrorWithMessage(result.displayingMessage)
                        }
                    }
                    emit(useCaseResult)
                }).catchToError({ Error(it) })

        class Error(error: Throwable) : ErrorResult(error)
        class Success(val file: JIFile): SuccessResult

        /**
         * The unchecked cast has no runtime check, because of type erasure. It lets the organizer
         * be passed where an Item<Organizer> is expected.
         */
        @Suppress("UNCHECKED_CAST")
        val organizer = organizer as Item<Organizer>

    }

    // Toggles whether a JI file appears in the file manager and gives it a new order.
    class ToggleFileShowInFileManager(
            val file: String,
            val showInFileManager: Boolean,
            val folder: FolderPath? = null,
            val repositories: Repositories
    ): UseCase(){

        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // An unknown file id makes the block return null instead of a result.
                val jiFile: JIFile = repositories.jiFiles.getItem(file) ?: return@useCaseFlow null

                // A fresh order is taken on every toggle, whether the file is being shown or
                // hidden.
                val newOrder = repositories.getNewJIFileOrder()
                SaveJIFile(
                        jiFile = jiFile.update(repositories) {
                            // Hiding sets the file manager info to null. Showing sets it to the
                            // given folder, which may itself be null.
                            fileManagerInfo = if (showInFileManager) FileManagerInfo(this@ToggleFileShowInFileManager.folder) else null
                            order = newOrder
                        },
                        repositories = repositories
                ).run().notifyDatabaseChanged()
                return@useCaseFlow Success
            }
        }
    }

    /**
     * Stores every file shared into the app as a JI file placed in the file manager with a null
     * folder path.
     */
    class ShareFilesToApp(val files: List<DeviceFileInfo>, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> =
            flow {
                emit(Started)
                // Files are stored one after another. A failed file does not stop the rest.
                val assets = files.map {
                    NewJIFileAndStoreLocally(
                        it,
                        repositories,
                        organizers = emptyList(),
                        fileManagerInfo = FileManagerInfo(null)
                    ).run()
                }
                // AssetsCreated is fired with the assets of every result, through the assets
                // extension on NewJIFileResult.
                EventBus.fire(AssetsCreated(assets.flatMap { it.assets }))
                // Example: of three shared files one fails, so Success lists the two JI files that
                // were created.
                emit(Success(assets.filterIsInstance<NewJIFileResult.Success>().map { it.jiFile }))
            }.catchToError{
                Error(it)
            }

        class Success(val jiFiles: List<JIFile>): SuccessResult
        data object Started : UseCaseResult
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Captures a photo, or a video when isVideo is set, and saves it as a JI file.
     */
    class TakeNewMedia(
        val repositories: Repositories,
        val os: OS,
        val isVideo: Boolean,
        val lastPreviousMedia: JIFile?
    ): UIUseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> =
            flow {
                emit(Saving)
                val jiFileInfo = if (!isVideo) {
                    os.takePhoto()
                } else {
                    os.takeVideo()
                }
                // If the capture returns nothing, the flow ends after Saving and emits no further
                // result.
                jiFileInfo ?: return@flow
                // The loader builds the result on Dispatchers.Default, off the capture context.
                val useCaseResult = withContext(Dispatchers.Default) {
                    TakeNewMediaUseCaseResultLoader(jiFileInfo, this@TakeNewMedia).load()
                }
                emit(useCaseResult)
            }.catchToError{
                    Error(it)
            }

        class Error(error: Throwable): ErrorResult(error)
        data class FileTooBig(val fileProvider: FileProvider) : UseCaseResult
        object Saving : UseCaseResult
        class Success(val media: UIJIFile): SuccessResult
    }

    /**
     * Opens a drop session that later chunk and completion calls find by sessionId.
     */
    class StartFileDropSession(
        val sessionId: String,
        val fileName: String,
        val fileSize: Long,
        val repositories: Repositories
    ): UseCase() {
        private val fileHelper: FileHelper get() = repositories.fileHelper
        override fun executeAsFlow(): Flow<UseCaseResult> =
            useCaseFlow({ Error(it) }, {
                // The name holds the current time and a cleaned copy of the file name. For
                // "a/b\c.png" this gives "temp_drop_<time>_a_b_c.png".
                val tempFile = fileHelper.getCacheFile("temp_drop_${currentTime()}_${cacheFileNamePart(fileName)}")
                // Registering an id that already exists replaces the earlier session and its
                // counters.
                fileDropSessions[sessionId] = FileDropSession(
                    sessionId,
                    fileName,
                    fileSize,
                    tempFile
                )
                Success(sessionId)
            })

        /**
         * Slashes, backslashes and NUL characters become underscores, so the dropped name cannot
         * add path segments to the cache file name.
         */
        private fun cacheFileNamePart(name: String): String =
            name.replace('/', '_').replace('\\', '_').replace('\u0000', '_')

        class Success(val sessionId: String) : SuccessResult
        class Error(override val error: Throwable) : ErrorResult(error)
    }
}
