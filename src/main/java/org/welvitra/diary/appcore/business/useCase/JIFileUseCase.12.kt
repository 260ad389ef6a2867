package org.welvitra.diary.appcore.business.useCase

import co.touchlab.stately.collections.IsoMutableMap
import co.touchlab.stately.collections.sharedMutableMapOf
import common.currentTime
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.platform.FileHelper
import component.platform.getCacheFile
import component.platform.OS
import entity.JIFile
import entity.support.ui.UIJIFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import operation.jiFile.NewJIFileAndStoreLocally
import org.welvitra.diary.core.component.AssetsCreated
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UIUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.operation.photo.NewJIFileResult
import org.welvitra.diary.core.operation.photo.assets
import value.FileManagerInfo

class JIFileUseCase {
    class ShareFilesToApp(val files: List<DeviceFileInfo>, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> =
            flow {
                emit(Started)
                val assets = files.map {
                    NewJIFileAndStoreLocally(
                        it,
                        repositories,
                        organizers = emptyList(),
                        fileManagerInfo = FileManagerInfo(null)
                    ).run()
                }
                // Assets from every result are announced, but Success lists only the files whose
                // result was NewJIFileResult.Success, so it can hold fewer files than were shared.
                EventBus.fire(AssetsCreated(assets.flatMap { it.assets }))
                emit(Success(assets.filterIsInstance<NewJIFileResult.Success>().map { it.jiFile }))
            }.catchToError{
                Error(it)
            }

        class Success(val jiFiles: List<JIFile>): SuccessResult
        data object Started : UseCaseResult
        class Error(error: Throwable): ErrorResult(error)
    }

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
                // A null result ends the flow after Saving with no further result.
                jiFileInfo ?: return@flow
                // Turning the captured file into a result runs on Dispatchers.Default, not on the
                // collector's context.
                val useCaseResult = withContext(Dispatchers.Default) {
                    jiFileInfo.takeNewMediaUseCaseResult(this@TakeNewMedia)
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

    class StartFileDropSession(
        val sessionId: String,
        val fileName: String,
        val fileSize: Long,
        val repositories: Repositories
    ): UseCase() {
        private val fileHelper: FileHelper get() = repositories.fileHelper
        override fun executeAsFlow(): Flow<UseCaseResult> =
            useCaseFlow({ Error(it) }, {
                // The current time in the name keeps two drops of the same file name apart.
                val tempFile = fileHelper.getCacheFile("temp_drop_${currentTime()}_${cacheFileNamePart(fileName)}")
                // A repeated sessionId replaces the earlier session.
                fileDropSessions[sessionId] = FileDropSession(
                    sessionId,
                    fileName,
                    fileSize,
                    tempFile
                )
                Success(sessionId)
            })

        /**
         * Slashes, backslashes and NUL become underscores so the name stays one cache file name,
         * e.g. "a/b.txt" becomes "a_b.txt".
         */
        private fun cacheFileNamePart(name: String): String =
            name.replace('/', '_').replace('\\', '_').replace('\u0000', '_')

        class Success(val sessionId: String) : SuccessResult
        class Error(override val error: Throwable) : ErrorResult(error)
    }

    companion object {
        /**
         * Sessions live in the companion object, so they outlive each use case instance; the
         * Stately shared map lets other threads read and write them.
         */
        private val fileDropSessions: IsoMutableMap<String, FileDropSession> = sharedMutableMapOf<String, FileDropSession>()
    }
}
