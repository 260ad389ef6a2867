package org.welvitra.diary.appcore.business.useCase

import component.architecture.UseCaseResult
import component.architecture.catchToError
import entity.support.ui.toUIJIFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.jiFile.NewJIFileAndStoreLocally
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.photo.NewJIFileResult

class JIFileUseCase {

    class CompleteFileDropSession(
        val sessionId: String,
        private val batchId: String?,
        private val batchSize: Int,
        private val repositories: Repositories
    ): UseCase() {
        /**
         * catchToError turns failures in this flow into Result.Error tagged with sessionId.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            val session = fileDropSessions[sessionId] ?: run {
                emit(Result.Error(sessionId, IllegalStateException("Session not found: $sessionId")))
                return@flow
            }

            // Incomplete sessions return before the removal below, so they stay in
            // fileDropSessions and are not discarded.
            if (session.receivedChunks != session.totalChunks) {
                emit(Result.Error(sessionId, IllegalStateException(
                    "Missing chunks: received ${session.receivedChunks}/${session.totalChunks} for session $sessionId"
                )))
                return@flow
            }

            // Remove session from map before processing
            fileDropSessions.remove(sessionId)

            // The session is already removed here, so a repeated call with the same sessionId gets
            // "Session not found", even if processing below fails.
            val fileName = session.fileName
            // The extension is the text after the last dot, lowercased, or empty when there is no
            // dot. For example, "Logo.SVG" gives "svg".
            val extension = fileName.substringAfterLast('.', "").lowercase()

            val completeResult = if (extension == "svg") {
                createSvgJIFile(session)
            } else {
                createAssetJIFile(session)
            }
            emit(completeResult)
        }.catchToError { e -> Result.Error(sessionId, e) }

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
                    // A batch of one (batchSize 1), or a null batchId, is handled as a single
                    // file.
                    return if (batchId != null && batchSize > 1) {
                        handleBatchFile(batchId, jiFileResult, file)
                    } else {
                        handleSingleFile(jiFileResult, file)
                    }
                }
            }
        }
    }
}
