package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import component.platform.OS
import entity.TimelineRecord
import entity.support.type
import entity.type
import entity.support.ui.UIJIFile
import entity.support.ui.UITimelineRecord
import entity.support.ui.toUIJIFile
import entity.support.ui.toUITimelineRecordEntry
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.Flow
import operation.jiFile.DropFileToTarget
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.operation.photo.NewJIFileResult
import ui.UIFileData
import ui.UINavigationCommand
import value.FileDropTarget
import value.JIFileType

class JIFileUseCase(
) {
    class CompleteFileDropSession(
            private val sessionId: String,
            private val target: FileDropTarget,
            private val repositories: Repositories
    ): UseCase() {
        /**
         * Every variant carries sessionId so a caller can match each result to the drop session
         * that produced it.
         */
        sealed class Result: UseCaseResult {
            abstract val sessionId: String
            class Success(override val sessionId: String,
                          val jiFile: UIJIFile,
                          val target: FileDropTarget,
                          val newQuickEntry: UITimelineRecord.Entry?,
                          val provideFileNameCommand: UINavigationCommand.ProvideFileName? = null
            ): Result()
            class BatchPending(override val sessionId: String, val jiFile: UIJIFile): Result()
            class Error(override val sessionId: String, val error: Throwable): Result()
            class TargetNotFound(override val sessionId: String, val target: FileDropTarget): Result()
            class UnsupportedTarget(override val sessionId: String, val target: FileDropTarget): Result()
        }

        /**
         * The when covers every DropFileToTarget.Result case, so a new case there must be mapped
         * here before this compiles.
         */
        private suspend fun mapDropResult(
                dropResult: DropFileToTarget.Result,
                uiJIFile: UIJIFile,
                success: NewJIFileResult.Success
        ): Result {
            return when (dropResult) {
                is DropFileToTarget.Result.Success -> {
                    // This stays null when getItemCast finds no TimelineRecord.Entry for
                    // dropResult.newQuickEntry.
                    val newQuickEntry: UITimelineRecord.Entry? =
                            repositories.timelineRecords.getItemCast<TimelineRecord.Entry>(dropResult.newQuickEntry)?.toUITimelineRecordEntry(repositories)
                    // Files dropped without a real name get a prompt to name them
                    val provideFileNameCommand = if (
                            success.jiFile.type is JIFileType.InFileManager &&
                            success.jiFile.title.startsWith("unknown_file")
                    ) {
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

    class Export(
            val file: String,
            val os: OS,
            val repositories: Repositories
    ): UseCase() {
        class Error(error: Throwable): ErrorResult(error)
        /**
         * Equality depends only on the type, and the constant hashCode is consistent with that
         * equals.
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
         * Equality depends only on the type, and the constant hashCode is consistent with that
         * equals.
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
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // A missing record ends the block with null, not FileNotFound.
                val jiFile = repositories.jiFiles.getItem(file) ?: return@useCaseFlow null
                val uiJIFile = jiFile.toUIJIFile(repositories)
                // Only managed assets that have a local file can be exported, and everything else
                // reports FileNotFound.
                val localFile = (uiJIFile.data as? UIFileData.Managed.Asset)?.asset?.localFile ?: return@useCaseFlow FileNotFound
                // The record can point at a file that is no longer on disk, so this is checked
                // before exportFile.
                if (!repositories.fileHelper.exist(localFile)) return@useCaseFlow FileNotFound
                try {
                    os.exportFile(
                            sourceLocalFileWithFullPath = localFile,
                            title = uiJIFile.title,
                            type = localFile.type
                    )
                    Success
                } catch (e: Throwable) {
                    // Only FileNotFoundException becomes an Error result here, and any other
                    // throwable is rethrown out of this block.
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
}
