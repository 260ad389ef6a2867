package org.welvitra.diary.appcore.business.useCase

import common.isMainThread
import component.architecture.ErrorResult
import component.architecture.ErrorResultWithMessage
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.platform.OS
import entity.JIFile
import entity.Organizer
import entity.support.Item
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.SchedulerType
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import value.FileDropTarget

class JIFileUseCase {

    class AddFileFromLocal(
        val organizers: List<Item<Organizer>>,
        val os: OS,
        val folder: String?,
        val repositories: Repositories
    ) :
        UseCase() {

        /**
         * Any exception thrown in this flow is emitted as Error rather than propagated.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = catchToError(flow {
            emit(Started)

            val fileProvider = os.pickFile(emptyList())
            // A null provider ends the flow after the error, so Success is never emitted.
            if (fileProvider == null) {
                emit(ErrorWithMessage(DI.strings.error_file_not_found))
                return@flow
            }

            loge { "AddFileFromLocal execute: got fileProvider: isMain: ${isMainThread()}" }

            // Saving runs on Dispatchers.Default because this use case is scheduled on the UI
            // thread.
            val useCaseResult = withContext(Dispatchers.Default) {
                val jiFile = repositories.jiFiles.saveFromFileProvider(fileProvider, organizers, folder)
                Success(jiFile)
            }

            emit(useCaseResult)
        }, { Error(it) })


        override val schedulerType = SchedulerType.UI

        data object Started : UseCaseResult

        class Error(error: Throwable) : ErrorResult(error)

        data class ErrorWithMessage(override val message: String) :
            ErrorResultWithMessage(message)

        class Success(val jiFIle: JIFile) : SuccessResult
    }

    companion object {
        private val stateLock = ReentrantLock()
        private val entityMutexes = mutableMapOf<String, Mutex>()

        // Runs work for the same entity one at a time; work without an entity id runs unguarded.
        private suspend fun <T> serializeForEntity(entityId: String?, function: suspend () -> T): T {
            if (entityId == null) return function()

            // The plain map is guarded by this lock, held only for the lookup, so two callers with
            // the same id always get the same Mutex while different ids never wait on each other.
            val mutex = stateLock.withLock {
                entityMutexes.getOrPut(entityId) { Mutex() }
            }

            // The kotlinx Mutex is not reentrant, so calling this again with the same id from
            // inside function would suspend forever.
            return mutex.withLock {
                function()
            }
        }

        private class PendingBatch(
            var expectedSize: Int,
            val fileIds: MutableList<String> = mutableListOf()
        )
    }

    class CompleteFileDropSession(
        val sessionId: String,
        val target: FileDropTarget,
        val batchId: String? = null,
        val batchSize: Int = 1,
        val repositories: Repositories
    ) : UseCase()
}
