package org.welvitra.diary.appcore.business.useCase

import entity.JIFile
import entity.support.ui.UIJIFile
import kotlin.concurrent.withLock
import operation.jiFile.DropFileToTarget
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.AssetsCreated
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.photo.NewJIFileResult
import org.welvitra.diary.core.operation.photo.displayingMessage
import value.FileDropTarget

// This file shows part 5 of 13 of the class JIFileUseCase. It holds the
// session use case that turns dropped files into results for single, batch
// and error cases.
// Used here, declared in other parts:
//   companion object Companion (stateLock, pendingBatches, PendingBatch, serializeForEntity)
//   private suspend fun mapDropResult(result1: DropFileToTarget.Result, uiJIFile: UIJIFile, success: NewJIFileResult.Success): Result
//   abstract class Result : UseCaseResult
class JIFileUseCase {

    class CompleteFileDropSession(
        private val sessionId: String,
        val target: FileDropTarget,
        private val batchId: String?,
        private val batchSize: Int,
        val repositories: Repositories
    ) : UseCase() {

        /**
         * SVG batch file: waits until all files of the batch are processed,
         * then drops them to the target together.
         */
        private suspend fun handleSvgBatchFile(
            id: String,
            jiFile: JIFile,
            uiJIFile: UIJIFile
        ): Result {
            // The lock makes the add and the completeness check one step, so exactly one caller
            // gets the full id list and removes the entry. The others get null.
            val fileIds: List<String>? = stateLock.withLock {
                // The first file to arrive creates the batch with this session's batchSize.
                val batch = pendingBatches.getOrPut(id) { PendingBatch(batchSize) }
                batch.fileIds.add(jiFile.id)
                // ">=" rather than "==" because errors may already have lowered expectedSize below
                // the current count.
                if (batch.fileIds.size >= batch.expectedSize) {
                    // The ids are copied before the entry is removed, outside any later change to
                    // the batch.
                    val ids = batch.fileIds.toList()
                    pendingBatches.remove(id)
                    ids
                } else null
            }
            // Fired for every file, so pending files show up before the batch is dropped.
            EventBus.notifyDatabaseChanged(JIFileModel)

            if (fileIds == null) {
                return Result.BatchPending(sessionId, uiJIFile)
            }

            val updateResult = DropFileToTarget(
                target,
                fileIds,
                repositories
            ).run()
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

        private suspend fun handleSingleFile(
            result: NewJIFileResult.Success,
            uiJIFile: UIJIFile
        ): Result {
            // Only Entity targets give an id; for other targets null is passed.
            val entityId = (target as? FileDropTarget.Entity)?.entity?.id
            val updateResult = serializeForEntity(entityId) {
                DropFileToTarget(
                    target,
                    listOf(result.jiFile.id),
                    repositories
                ).run()
            }
            updateResult.updateEntityResult.notifyDatabaseChanged()
            // In single mode assets are announced after the drop. In batch mode they are announced
            // per file, before the batch check.
            EventBus.fire(AssetsCreated(result.jiFile.assets))
            return mapDropResult(updateResult, uiJIFile, result)
        }

        private suspend fun handleBatchFile(
            id: String,
            result: NewJIFileResult.Success,
            uiJIFile: UIJIFile
        ): Result {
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

            val updateResult = DropFileToTarget(
                target,
                fileIds,
                repositories
            ).run()
            updateResult.updateEntityResult.notifyDatabaseChanged()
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
            val bid = batchId
            if (bid != null) {
                val fileIds: List<String>? = stateLock.withLock {
                    val batch = pendingBatches.getOrPut(bid) { PendingBatch(batchSize) }
                    // Each failed file lowers the count the batch waits for, so the files that did
                    // save can still complete it.
                    batch.expectedSize--
                    when {
                        // Every file in the batch failed, so the entry is dropped and nothing goes
                        // to the target.
                        batch.expectedSize <= 0 -> {
                            pendingBatches.remove(bid)
                            null
                        }
                        // Example: batchSize 3, one file saved, then two fail. Expected goes 3→2
                        // (1 < 2, keep waiting) and then 2→1 (1 ≥ 1), so one id is dropped and the
                        // message ends "(1 of 3 files saved)".
                        batch.fileIds.size >= batch.expectedSize -> {
                            val ids = batch.fileIds.toList()
                            pendingBatches.remove(bid)
                            ids
                        }
                        else -> null
                    }
                }
                if (fileIds != null) {
                    val updateResult = DropFileToTarget(
                        target,
                        fileIds,
                        repositories
                    ).run()
                    updateResult.updateEntityResult.notifyDatabaseChanged()
                    // An Error is returned even when part of the batch was dropped, so the caller
                    // still sees the failure.
                    return Result.Error(sessionId, IllegalStateException(
                        "$errorMessage (${fileIds.size} of $batchSize files saved)"
                    ))
                }
            }
            // Without a batch id, or while the batch still waits, only the error is reported.
            return Result.Error(sessionId, IllegalStateException(errorMessage))
        }

    }

}
