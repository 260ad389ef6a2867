/*
 * Runs the settings screen's data jobs as flows of UseCaseResult states: exporting a zip backup,
 * importing a zip from a foreign source or from native data, and checking whether the app must
 * update. The export and import flows register a background task with the ProcessKeeper while they
 * work. A finally block marks that task completed whether the work succeeds, fails or is
 * cancelled. The import flows first pick a zip through OS, load it through Repositories, and then
 * clean up the working resources for that file on both success and failure.
 */
package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.backend.Backend
import component.backupAndRestore.ImportProgress
import component.platform.OS
import entity.support.FileType
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.welvitra.diary.core.component.BackgroundTaskId
import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.architecture.UIUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.backupAndRestore.ExportStatus
import org.welvitra.diary.core.component.backupAndRestore.Exporter
import org.welvitra.diary.core.component.backupAndRestore.ForeignImportSource
import org.welvitra.diary.core.component.backupAndRestore.ForeignImporter
import org.welvitra.diary.core.component.backupAndRestore.ImportStatus
import org.welvitra.diary.core.component.backupAndRestore.NativeDataImporter
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.ProcessProgress
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.cleanUpWorkingResourceForFile
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.getFileHelper
import org.welvitra.diary.core.data.loadFile
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.extensionFunction.loge

class SettingsUseCase {

    data class ExportToLocalStorage(
        val exporter: Exporter,
        val downloadMissingAssetFiles: Boolean,
        val includeFiles: Boolean = true,
        val processKeeper: ProcessKeeper,
        val os: OS,
        val repositories: Repositories
    ) : UseCase() {

        object GettingTextData : UseCaseResult
        data class PreparingPhotos(val completedCount: Int) : UseCaseResult
        object Exporting : UseCaseResult
        object Completed : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)

        /**
         * Each exporter status becomes a UI result. Text and media steps also update the Export
         * background task. Completed hands the cached zip to os.exportFile before emitting
         * Completed, so a failed export call ends in Error, not Completed.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            try {
                exporter.export(downloadMissingAssetFiles, includeFiles).collect { status ->
                    if (status is ExportStatus.GetTextData) {
                        processKeeper.registerOrSet(BackgroundTaskInfo.Export.GetTextData)
                        emit(GettingTextData)
                    } else if (status is ExportStatus.PreparingMedias) {
                        // The same mediasCount goes into both the ProcessProgress and the
                        // completedCount of PreparingPhotos.
                        processKeeper.registerOrSet(BackgroundTaskInfo.Export.PreparePhotos(ProcessProgress(status.mediasCount)))
                        emit(PreparingPhotos(status.mediasCount))
                    } else if (status is ExportStatus.Exporting) {
                        emit(Exporting)
                    } else if (status is ExportStatus.Completed) {
                        os.exportFile(status.cacheFile, status.cacheFile.name, FileType.Zip)
                        emit(Completed)
                    } else if (status is ExportStatus.Error) {
                        // Throwing stops collection of the exporter flow. The finally block then
                        // closes the task, and the catchToError lambda below wraps the throwable
                        // in Error.
                        throw status.error
                    }
                }
            } finally {
                // Runs on success, error or cancellation, so the Export task is closed on every
                // path out of the collection.
                processKeeper.completed(BackgroundTaskId.Export, null)
            }
        }.catchToError { Error(it) }
    }

    data class ImportFromForeignSource(
        val source: ForeignImportSource,
        val importer: ForeignImporter,
        val os: OS,
        val repositories: Repositories,
        val processKeeper: ProcessKeeper,
        val environment: Environment
    ) : UseCase() {

        data class Started(val source: ForeignImportSource) : UseCaseResult
        data class PreparingFile(val source: ForeignImportSource) : UseCaseResult
        data class OnProgress(val source: ForeignImportSource, val entriesCount: ImportProgress) : UseCaseResult
        data class CleaningUp(val source: ForeignImportSource) : UseCaseResult
        class Success(val source: ForeignImportSource, val progress: ImportProgress?): UseCaseResult
        class Error(val source: ForeignImportSource, error: Throwable) : ErrorResult(error)
        object InvalidFormat : UseCaseResult

        /**
         * Emits in this order: Started, optionally PreparingFile and OnProgress, CleaningUp, then
         * Success or Error. Picking and loading happen before the try block, so their early
         * returns never register or complete a task.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started(source))

            val provider = os.pickFile(listOf(FileType.Zip))

            // A null provider means no file was chosen. It is reported as Error, not
            // InvalidFormat.
            if (provider == null) {
                emit(Error(source, IllegalStateException("File not selected")))
                return@flow
            }

            val result = repositories.loadFile(provider)

            // A file that loadFile cannot turn into a result counts as an invalid format.
            if (result == null) {
                emit(InvalidFormat)
                return@flow
            }

            processKeeper.registerOrSet(BackgroundTaskInfo.Import.CopyingFiles(source.name))

            // Keeps only the latest Processing progress, so Success reports the final counts. It
            // stays null if the importer emits no Processing status.
            var lastImportProgress: ImportProgress? = null

            try {
                // getOrThrow turns a failed Result into an exception, which the catch block below
                // handles.
                val entries = source.getEntries(result.file, getFileHelper(repositories)).getOrThrow()

                // An empty entry list counts as an invalid format. The cleanup sits in runCatching
                // so that a cleanup failure cannot replace the InvalidFormat result.
                if (entries.isEmpty()) {
                    runCatching {
                        cleanUp(source, provider)
                    }
                    emit(InvalidFormat)
                    // Returning here still runs the finally block, after the clean up above.
                    return@flow
                }

                importer.import(entries, source.name).collect { status ->
                    if (status is ImportStatus.Preparing) {
                        emit(PreparingFile(source))
                    } else if (status is ImportStatus.Processing) {
                        // Only Processing updates the progress. Preparing maps to PreparingFile,
                        // and any other status is ignored.
                        lastImportProgress = status.progress
                        emit(OnProgress(source, status.progress))
                    }
                }

                emit(CleaningUp(source))
                // This cleanup is not wrapped. If it throws, the catch block tries cleanUp again
                // and emits Error instead of Success.
                cleanUp(source, provider)

                emit(Success(source, lastImportProgress))
            } catch (error: Throwable) {
                // Cancellation is rethrown so it reaches the collector instead of being reported
                // as Error. The finally block still runs.
                if (error is CancellationException) throw error
                loge { "ImportFromForeignSource: error received: ${error.message}" }
                // a failed clean up must not hide the original error
                runCatching {
                    cleanUp(source, provider)
                }
                emit(Error(source, error))
            }
            finally {
                // Reached after any path that passed registration, including the empty-entries
                // return and errors, so the data-import event fires even when nothing was
                // imported.
                processKeeper.completed(BackgroundTaskId.Import(source.name), null)
                EventBus.notifyDataImportDoneAndLocalDatabaseBatchUpdated()
            }
        }

        /**
         * Cleans the source's own resources first, then the working copy of the picked file. If
         * the first step throws, the second is skipped.
         */
        private suspend fun cleanUp(source: ForeignImportSource, file: FileProvider) {
            val fileHelper = getFileHelper(repositories)
            source.cleanUp(fileHelper)
            repositories.cleanUpWorkingResourceForFile(file)
        }

    }

    data class ImportFromNativeData(
        private val nativeDataImporter: NativeDataImporter,
        val os: OS,
        val processKeeper: ProcessKeeper,
        val userDAO: UserDAO,
        val repositories: Repositories,
        val environment: Environment,
        val firebase: Firebase,
        val backend: Backend,
        val networking: Networking
    ) : UIUseCase() {

        /**
         * The same name is used both to register CopyingFiles and for BackgroundTaskId.Import, so
         * the completion call matches the registered task.
         */
        private val sourceName = "native"

        object Started : UseCaseResult
        class OnProgress(val progress: ImportProgress) : UseCaseResult
        object Success : UseCaseResult
        object CleaningUp : UseCaseResult
        class HasError(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow {
                emit(Started)
                val file = os.pickFile(listOf(FileType.Zip))

                if (file == null) {
                    emit(HasError(IllegalStateException("Unable to load file")))
                    return@flow
                }

                // File loading and cleanup run on Dispatchers.Default. The importer is moved there
                // with flowOn, while emit still runs in the collector's context.
                val result = withContext(Dispatchers.Default) { repositories.loadFile(file) }

                if (result == null) {
                    // Unlike the foreign import, a file that cannot be loaded is reported as
                    // HasError, not as an invalid format.
                    emit(HasError(FileNotFoundException("ImportFromNativeData $file")))
                    return@flow
                }

                processKeeper.registerOrSet(BackgroundTaskInfo.Import.CopyingFiles(sourceName))

                try {
                    nativeDataImporter.import(result.file).flowOn(Dispatchers.Default).collect { emit(OnProgress(it)) }

                    emit(CleaningUp)
                    withContext(Dispatchers.Default) { repositories.cleanUpWorkingResourceForFile(file) }
                    // Here the data-import event fires only on the success path, after cleanup.
                    EventBus.notifyDataImportDoneAndLocalDatabaseBatchUpdated()
                    emit(Success)
                } catch (error: Throwable) {
                    if (error is CancellationException) throw error
                    // a failed clean up must not hide the original error
                    runCatching {
                        withContext(Dispatchers.Default) { repositories.cleanUpWorkingResourceForFile(file) }
                    }
                    emit(HasError(error))
                } finally {
                    // Closes the native import task after success, error or cancellation. The
                    // early returns above skip it because nothing was registered yet.
                    processKeeper.completed(BackgroundTaskId.Import(sourceName), null)
                }
            }
        }

    }

    class CheckIfNeedToUpdate(
        val backend: Backend,
        val environment: Environment
    ) : UseCase() {

        object NeedUpdate : UseCaseResult
        object NoNeed : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow {
                // Any exception from getAppInfo, including one raised by a backend failure, is
                // turned into Error by the catch operator below.
                val appInfo = backend.getAppInfo()

                loge { "CheckIfNeedToUpdate execute: appInfo: $appInfo" }
                // A missing appInfo or breaking-change version counts as 0. For example, latest 12
                // with appVersion 10 gives NeedUpdate, while equal versions give NoNeed.
                val result = if ((appInfo?.latestBreakingChangeVersion ?: 0) > environment.appVersion) NeedUpdate else NoNeed
                emit(result)
            }.catch { emit(Error(it)) }
        }
    }


}
