/*
 * Builds a zip backup of the user's data as a cold flow of progress statuses. It writes all user
 * data for export into a cached JSON file, optionally gathers local or freshly downloaded asset
 * files, then zips them together. The export flow runs these steps in order and reports each
 * stage. getAllPhotoFiles streams files one at a time, so the media count can be reported as it
 * grows. Work runs on Dispatchers.Default, and any failure other than cancellation becomes an
 * Error status rather than an exception.
 */
package component.backupAndRestore

import common.currentTime

import component.platform.getCacheFile

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.isWeb
import org.welvitra.diary.core.component.backupAndRestore.ExportStatus
import org.welvitra.diary.core.component.backupAndRestore.Exporter
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.utils.Path

internal class ExporterImpl(
    val repositories: Repositories,
    val firebase: Firebase,
    val environment: Environment
): Exporter {

    override fun export(
        downloadMissingAssets: Boolean,
        includeFiles: Boolean
    ): Flow<ExportStatus> {
        return flow {
            try {
                // get db
                emit(ExportStatus.GetTextData)
                val databaseFile = getDatabaseFile()

                // The name includes currentTime(), so exports made at different times write to
                // different cache files.
                val outputFile = repositories.fileHelper.getCacheFile("LiveIt-backup-${currentTime()}.zip")

                val photoFiles = if (includeFiles) {
                    buildList {
                        // size is the builder's current count, so reports run 0, then 1, then 2
                        // for two collected files.
                        emit(ExportStatus.PreparingMedias(size))
                        getAllPhotoFiles(downloadMissingAssets).collect { file ->
                            add(file)
                            emit(ExportStatus.PreparingMedias(size))
                        }

                    }
                } else {
                    emptyList()
                }

                // write
                emit(ExportStatus.Exporting)
                writeToZipFile(databaseFile = databaseFile, mediaFiles = photoFiles, zipOutputFile = outputFile)

                // end
                emit(ExportStatus.Completed(cacheFile = outputFile))
            } catch (e: Throwable) {
                // Cancellation must propagate so the coroutine actually stops; turning it into an
                // Error status would report a cancelled export as a failure.
                if (e is CancellationException) {
                    throw e
                } else {
                    emit(ExportStatus.Error(e))
                }
            }
        }.flowOn(Dispatchers.Default)
    }

    private suspend fun getDatabaseFile(): File {
        val file = repositories.fileHelper.getCacheFile("firebase.json")
        repositories.localDatabase.writeAllUserDataForExportTo(file, repositories.fileHelper, isWeb(environment))
        return file
    }

    private fun getAllPhotoFiles(downloadMissingAssets: Boolean) = flow {
        val assets = repositories.assets.queryDeprecated(OldQuerySpec())
        assets.forEach { asset ->
            // downloadable assets are always taken, others only if a local asset file exists
            val assetFile = if (asset.isDownloadable()) {
                true
            } else {
                repositories.fileHelper.getAssetFile(asset.title) != null
            }
            if (assetFile) {
                var file = repositories.fileStorage.getUsableLocalFile(asset.title)

                // A download is attempted only when there is no usable local file, the caller
                // allowed downloads and the asset is downloadable.
                if (file == null && downloadMissingAssets && asset.isDownloadable()) {
                    // Assets above 800000000 bytes are logged and left out instead of being
                    // downloaded.
                    if (asset.assetMetadata.size > 800000000L) {
                        logException(IllegalArgumentException("ExporterImpl getAllPhotoFiles: file too big: ${asset.id}, size: ${asset.assetMetadata.size}"))
                    } else {
                        // Only the first Success status counts. If the download flow ends without
                        // one, file stays null.
                        file = repositories.fileStorage.getRemoteFile(asset.title, asset.remoteStorageId!!)
                            .filterIsInstance<DownloadFileStatus.Done.Success>().firstOrNull()?.file
                    }
                }

                // Assets without a file are skipped silently, so the backup can hold fewer media
                // files than there are assets.
                if (file != null) {
                    emit(file)
                }
            }
        }
    }

    private suspend fun writeToZipFile(databaseFile: File, mediaFiles: List<File>, zipOutputFile: File) {
        repositories.fileHelper.writeToZipFile(zipOutputFile) { addFile ->
            addFile(databaseFile, Path())
            mediaFiles.forEach { mediaFile ->
                addFile(mediaFile, Path("Photos"))
            }
        }
    }
}
