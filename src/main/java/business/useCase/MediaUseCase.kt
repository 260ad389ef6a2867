/*
 * Media use cases: each nested UseCase builds a cold Flow of UseCaseResult values, which a caller
 * collects and matches against the result classes declared beside it. Most bodies run inside
 * catchToError or useCaseFlow, so an exception thrown by a repository or operation arrives as that
 * use case's own Error result instead of escaping the flow. Download does its own try/catch, so it
 * can turn failures into per-asset results. The companion's withOrder gives imported files
 * descending order values that all fall below an existing media's order.
 */
package business.useCase

import common.currentTime

import component.isConnectedOrUnknown
import component.architecture.ErrorResult
import component.architecture.ErrorResultInterface
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.platform.OS

import entity.Asset
import entity.HasAsset
import entity.JIFile
import entity.support.FileType
import entity.support.Item
import entity.support.assetOrNull
import entity.support.ui.UIJIFile
import entity.support.ui.assetMetadata
import entity.support.ui.toUIJIFile
import entity.support.ui.toUIPlace

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import operation.DriveOutOfStorageException
import operation.MediaTransferNetworkException
import operation.media.DeleteAssetOrMarkAsOnDeleting
import operation.media.DeleteAssetsContainer

import org.welvitra.diary.appcore.business.operation.DownloadFileOperation
import org.welvitra.diary.appcore.business.useCase.TimeAndPlaceFromMedia
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.isMacOS
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.data.getAsset
import org.welvitra.diary.core.data.getJIFile
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import org.welvitra.diary.core.extensionFunction.toDateTimeTz
import org.welvitra.diary.core.operation.place.FindExistingPlaceFromWithLatLgn
import org.welvitra.diary.core.presentation.screen.mediasViewer.ViewingMedia

import utils.getExtension
import utils.removeExtension

class MediaUseCase {
    /**
     * Imports device files as media, optionally tied to an event; the work happens in
     * executeAsFlowBody, which gets the flow collector, and any exception it throws is emitted as
     * Error.
     */
    class NewMedias(val files: List<DeviceFileInfo>, val lastPreviousMedia: JIFile?, val repositories: Repositories, val event: Event? = null) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            // The collector is passed in so the body can emit Started, per-file results and Done
            // as it goes, not return one value.
            return flow<UseCaseResult> { executeAsFlowBody(this) }.catchToError { Error(it) }
        }

        object Started : UseCaseResult

        data class FileExtensionNotSupported(val fileProvider: FileProvider, val fileName: String, val throwable: Throwable) :
            ErrorResult(throwable)

        data class FileNotFound(val fileProvider: FileProvider, val throwable: Throwable) : ErrorResult(throwable)

        data class FileTooBig(val fileProvider: FileProvider) : UseCaseResult

        data class CorruptedFile(val fileProvider: FileProvider, val message: String) : UseCaseResult

        class Error(error: Throwable): ErrorResult(error)

        class SuccessForOne(val media: UIJIFile, val timeAndPlace: TimeAndPlaceFromMedia?, val event: Event?) : UseCaseResult

        class Done(val medias: List<UIJIFile>, val timeAndPlaces: List<TimeAndPlaceFromMedia>, val event: Event?) : SuccessResult
    }

    companion object {
        /**
         * Pairs each file with an order value, counting down from a start value in equal steps.
         * With no previous media and 4 files, start is 2,000,000 and the gap is 500,000, giving
         * 2,000,000, 1,500,000, 1,000,000 and 500,000. With a previous order of 100 and 2 files,
         * start is 50 and the gap is 25, giving 50 and 25. Each value is positive and below the
         * previous media's order when that order is positive.
         */
        fun List<DeviceFileInfo>.withOrder(lastPreviousMedia: JIFile?): List<Pair<DeviceFileInfo,  Double>> {
            var startValue = 2000000.0
            lastPreviousMedia?.let {
                startValue = it.order / 2
            }
            // On an empty list the double division gives infinity, not an exception, and no
            // element uses it, so the result is simply empty.
            val orderGap = startValue / this.size
            return this.withIndex().map {
                it.value to startValue - it.index * orderGap
            }
        }
    }

    data class Upload(val assets: List<String>, val repositories: Repositories, val processKeeper: ProcessKeeper, val preferences: Preferences, val forceUpload: Boolean = false): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow<UseCaseResult> { executeAsFlowBody(this) }.catchToError { Error(it) }
        }

        /**
         * Only NetworkingException is wrapped, tagged as an upload with the asset title and the
         * configured storage provider's name; any other error is returned unchanged.
         */
        internal fun wrapIfNetwork(error: Throwable, assetEntity: Asset): Throwable {
            return if (error is NetworkingException) {
                MediaTransferNetworkException(
                    MediaTransferNetworkException.Direction.Upload,
                    assetEntity.title,
                    repositories.fileStorage.providerDisplayName,
                    error
                )
            } else {
                error
            }
        }

        object ConnectivityProblem : UseCaseResult

        /**
         * Outcome for a single asset id, so a caller uploading several assets can tell which one
         * succeeded or failed and why.
         */
        sealed class ResultForOne(val asset: String) : UseCaseResult {
            class Success(asset: String): ResultForOne(asset)
            /**
             * Implements ErrorResultInterface so generic error handling still recognises a
             * per-asset failure.
             */
            class Error(asset: String, override val error: Throwable): ResultForOne(asset), ErrorResultInterface
            class ConnectivityProblem(asset: String, val message: String? = null): ResultForOne(asset)
            class IOError(asset: String, val message: String?): ResultForOne(asset)
            class LocalFileNotFound(asset: String, val fromThisDevice: Boolean): ResultForOne(asset)
            class OutOfStorage(asset: String, val exception: DriveOutOfStorageException): ResultForOne(asset)
        }

        class Started(val assets: List<String>) : UseCaseResult

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Downloads one asset's remote file. It emits Started, then one outcome, except that an
     * unknown asset id ends the flow right after Started.
     */
    class Download(val asset: String, val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<component.architecture.UseCaseResult> {
            return flow {
                emit(Started(asset))
                // Declared outside the try so the catch block can use the title and provider in
                // the network error once the asset has loaded.
                var assetEntity: Asset? = null
                try {
                    assetEntity = repositories.assets.getItem(asset) ?: return@flow
                    val file = repositories.fileHelper.getAssetFile(assetEntity.title)
                    // Checks run in this order: an existing local file wins even when offline, the
                    // connection test comes before the downloadable check, and only then is the
                    // remote storage contacted.
                    val result: component.architecture.UseCaseResult = when {
                        file != null -> {
                            UseCaseResult.LocalFileAlreadyExist(asset)
                        }
                        !DI.connectivityState.isConnectedOrUnknown() -> {
                            UseCaseResult.NoConnection(asset)
                        }
                        !assetEntity.isDownloadable() -> {
                            UseCaseResult.AssetNotDownloadable(asset)
                        }
                        else -> {
                            // A null remote id throws here, and the catch below emits it as Error
                            // for this asset.
                            val remote = assetEntity.remoteStorageId!!
                            when (val done =
                                DownloadFileOperation(assetEntity.title, remote, repositories).run()) {
                                is DownloadFileStatus.Done.Success ->
                                    UseCaseResult.Success(asset)
                                is DownloadFileStatus.Done.Error.NotFound -> {
                                    UseCaseResult.FileNotFound(assetEntity.id)
                                }

                                is DownloadFileStatus.Done.Error.Auth ->
                                    UseCaseResult.DriveAuthError(asset, done.message)

                                is DownloadFileStatus.Done.Error.Other ->
                                    Error(asset, wrapIfNetwork(done.error, assetEntity))
                            }
                        }
                    }
                    emit(result)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so a cancelled collector stops the coroutine
                    // instead of receiving an Error result.
                    throw e
                } catch (e: Throwable) {
                    val result: component.architecture.UseCaseResult =
                        if (e is OAuthProviderException) {
                            UseCaseResult.DriveAuthError(asset, e.message)
                        } else {
                            // If the failure happened before the asset was loaded, there is no
                            // title to report, so the raw exception is used.
                            val mapped = assetEntity?.let { wrapIfNetwork(e, it) } ?: e
                            Error(asset, mapped)
                        }
                    emit(result)
                }
            }
        }

        /**
         * Unlike the upload version, prefers the provider named by the asset's own remote storage
         * id and falls back to the configured storage's provider.
         */
        private fun wrapIfNetwork(error: Throwable, assetEntity: Asset): Throwable {
            return if (error is NetworkingException) {
                MediaTransferNetworkException(
                    MediaTransferNetworkException.Direction.Download,
                    assetEntity.title,
                    assetEntity.remoteStorageId?.providerDisplayName
                        ?: repositories.fileStorage.providerDisplayName,
                    error
                )
            } else {
                error
            }
        }

        class Error(val asset: String, error: Throwable) : ErrorResult(error)

        class Started(val asset: String) : component.architecture.UseCaseResult

        /**
         * This nested name hides the architecture interface inside Download, which is why that
         * interface is written fully qualified above.
         */
        sealed class UseCaseResult(val asset: String) : component.architecture.UseCaseResult {
            class Success(asset: String) : UseCaseResult(asset)
            class AssetNotDownloadable(asset: String) : UseCaseResult(asset)
            class NoConnection(asset: String) : UseCaseResult(asset)
            class LocalFileAlreadyExist(asset: String) : UseCaseResult(asset)
            class DriveAuthError(asset: String, val message: String?) : UseCaseResult(asset)
            class FileNotFound(asset: String) : UseCaseResult(asset)
        }
    }

    class DeleteAssetsContainerUseCase(assetsContainer: Item<out HasAsset>, val repositories: Repositories): UseCase() {
        val assetsContainer = assetsContainer as Item<HasAsset>
        
        override fun executeAsFlow(): Flow<UseCaseResult> {
            // The item-changed notification is sent only after the delete returns; if it throws,
            // useCaseFlow emits Error and observers are not notified.
            return useCaseFlow({ Error(it) }) {
                DeleteAssetsContainer(assetsContainer, repositories).run()
                EventBus.notifyItemChanged(assetsContainer)
                Success
            }
        }

        object Success: SuccessResult

        object Started: UseCaseResult

        class Error(error: Throwable): ErrorResult(error)


    }

    class DeleteAssetById(val assetId: String, val repositories: Repositories): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            // Any exception from the delete operation becomes DeleteAssetByIdError; otherwise the
            // single success object is emitted.
            return useCaseFlow({ DeleteAssetByIdError(it) }) {
                DeleteAssetOrMarkAsOnDeleting(assetId, repositories).run()
                DeleteAssetByIdSuccess
            }
        }
    }

    /**
     * These results sit directly in MediaUseCase, not nested in DeleteAssetById, so callers refer
     * to them without the use case prefix.
     */
    object DeleteAssetByIdSuccess: SuccessResult

    object DeleteAssetByIdStarted: UseCaseResult

    class DeleteAssetByIdError(error: Throwable): ErrorResult(error)


    class ExportToGallery(val media: String, val repositories: Repositories, val os: OS): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> {
            // A missing media record, asset id, asset or usable local file ends the flow silently,
            // emitting neither Success nor Error.
            return (flow {
                val jiFile = repositories.getJIFile(media) ?: return@flow
                val assetId = jiFile.data.assetOrNull ?: return@flow
                val asset = repositories.getAsset(assetId) ?: return@flow
                val file = repositories.fileStorage.getUsableLocalFile(asset.title) ?: return@flow
                // The base name comes from the original name and the extension from the stored
                // title, so original "trip.jpg" with title "x.png" becomes "trip-" plus the
                // current time plus ".png".
                val fileName = "${asset.assetMetadata.originalName.removeExtension()}-${currentTime()}.${asset.title.getExtension()}"
                val fileType = FileType.fromExtension(asset.title.getExtension())
                if (isMacOS(DI.environment)) {
                    os.exportFile(file, fileName, fileType)
                } else {
                    // Outside macOS the type is cast to FileType.Media; if the extension maps to
                    // another type, the cast throws and catchToError emits Error.
                    os.storeMediaToGallery(fileType as FileType.Media, file, fileName)
                }
                emit(Success)
            }).catchToError { Error(it) }
        }

        class Error(error: Throwable): ErrorResult(error)

        object Success: SuccessResult
    }

    /**
     * Exports a file given by path and display title, choosing the target from the title's
     * extension.
     */
    class ExportFileToGallery(val filePath: String, val title: String, val os: OS): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return (flow {
                val fileType = FileType.fromExtension(title.getExtension())
                when {
                    // Files that are not media go to exportFile on every platform, so only media
                    // reach the gallery, and only when not on macOS.
                    isMacOS(DI.environment) || fileType !is FileType.Media -> os.exportFile(File(filePath), title, fileType)
                    else -> os.storeMediaToGallery(fileType, File(filePath), title)
                }
                emit(Success)
            }).catchToError { Error(it) }
        }
        object Success: SuccessResult

        class Error(error: Throwable)  : ErrorResult(error)
    }

    /**
     * Collects creation time and matching place for each media id, for building time-and-place
     * suggestions.
     */
    class ExtractTimeAndPlaces(val medias: List<String>, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val timeAndPlaces = mutableListOf<TimeAndPlaceFromMedia>()
                // A media id with no record, no asset metadata or no creation date is skipped, so
                // the result can be shorter than the input or empty.
                medias.forEach {
                    val jiFile = repositories.getJIFile(it) ?: return@forEach
                    val uiJIFile = jiFile.toUIJIFile(repositories)
                    val assetMetadata = uiJIFile.assetMetadata ?: return@forEach
                    val creationDate = assetMetadata.creationDate ?: return@forEach
                    // Only looks up places that already exist for the coordinates; with no
                    // coordinates or no match the place is null while the raw latLgn is still
                    // kept.
                    val placeId = assetMetadata.latLgn?.let {
                        FindExistingPlaceFromWithLatLgn(it, repositories).run()?.toUIPlace(repositories)
                    }
                    // A creation date that fails to convert throws here, so the whole use case
                    // emits Error, not a partial list.
                    timeAndPlaces.add(TimeAndPlaceFromMedia(ViewingMedia.OfMedia(uiJIFile), creationDate.toDateTimeTz()!!, placeId, assetMetadata.latLgn))
                }
                Success(timeAndPlaces)
            }
        }

        class Success(val timeAndPlace: List<TimeAndPlaceFromMedia>): SuccessResult

        class Error(error: Throwable) : ErrorResult(error)
    }


}
