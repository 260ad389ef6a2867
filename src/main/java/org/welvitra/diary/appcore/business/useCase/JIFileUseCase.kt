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

class JIFileUseCase {
    companion object {
        private const val SVG_MAX_SIZE = 512000L

        // Open file drop sessions, keyed by session id
        private val fileDropSessions: IsoMutableMap<String, FileDropSession> = sharedMutableMapOf()
        private val stateLock = ReentrantLock()
        private val pendingBatches: MutableMap<String, PendingBatch> = LinkedHashMap()
        private val entityMutexes: MutableMap<String, Mutex> = LinkedHashMap()
    }

    class AddCloudFile(val url: String, val fileName: String, val fileLength: Long?, val folder: String?, val organizers: List<Item<Organizer>>, val repositories: Repositories): UseCase() {
        class Success(val jiFile: UIJIFile): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val folder = repositories.folders.getItem(folder)
                val order = getNewJIFileOrder(repositories)

                val orders = GetOrganizersNestedOperation(repositories).runForList(organizers)
                val jiFile = JIFileData.newCloudFile(
                    fileName = fileName,
                    cloudFile = FileData.Cloud(url, fileLength),
                    order = order,
                    organizers = (orders.map { it.toItem() } + (folder?.organizers ?: emptyList())).distinct(),
                    fileManagerInfo = FileManagerInfo(folder?.path)
                ).toEntity(null, repositories)
                val result = SaveJIFile(jiFile, repositories).run()
                // Runs after the save so that listeners read the stored file.
                notifyDatabaseChanged(result)

                return@useCaseFlow Success(jiFile.toUIJIFile(repositories))
            }
        }
    }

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
                // An unknown session id returns Error without throwing, and the Error carries the
                // session id so the caller can tell which drop failed.
                val session = fileDropSessions[sessionId] ?: return@useCaseFlow Error(
                    sessionId,
                    IllegalStateException("Session not found: $sessionId")
                )
                // Malformed base64 throws here, before anything is appended to the temp file.
                val bytes = Base64.decode(base64Data)
                // Bytes are appended in call order and chunkIndex does not set their position, so
                // chunks must arrive in sequence for the temp file to be correct.
                fileHelper.appendFileData(session.tempFile, bytes)
                session.totalChunks = totalChunks
                // This counts calls, not distinct indexes, so a chunk sent twice is counted twice.
                // totalChunks takes whatever the latest chunk reports.
                session.receivedChunks++
                return@useCaseFlow Success(AddFileDropDoneForChunk(sessionId, chunkIndex, totalChunks))
            }
        }
    }
}
