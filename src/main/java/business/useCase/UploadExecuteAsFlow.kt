/*
 * Uploads a batch of asset ids one by one and reports each outcome as a UseCaseResult on the given
 * flow collector. It first emits Started and registers a background task through processKeeper,
 * then checks connectivity once for the whole batch. Each asset found in repositories is uploaded
 * in list order, its UploadResult is mapped to a per-item result, and the progress count is
 * advanced. A NetworkingException stops the remaining uploads. The finally block marks the task
 * completed on every exit path.
 */
package business.useCase

import common.currentThreadName
import common.currentTime
import component.architecture.UseCaseResult
import component.canUploadMedia
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import operation.media.UploadAssetFromLocalStorage
import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.core.component.BackgroundTaskId
import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.UploadResult
import org.welvitra.diary.core.data.ProcessProgress
import org.welvitra.diary.core.data.deviceIdNN
import org.welvitra.diary.core.extensionFunction.dateStringFormatISO
import org.welvitra.diary.core.extensionFunction.loge
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun MediaUseCase.Upload.executeAsFlowBody(collector: FlowCollector<UseCaseResult>) {
    collector.emit(MediaUseCase.Upload.Started(assets))
    // Progress starts at 0 of assets.size and is advanced by one per uploaded item below.
    processKeeper.registerOrSet(
        BackgroundTaskInfo.UploadMedias(
            assets,
            ProcessProgress(0, assets.size)
        )
    )
    try {
        val connectivityState = DI.connectivityState
        // The decision is made once for the whole batch, before any asset is read or uploaded.
        val canUpload = connectivityState.canUploadMedia(
            preferences,
            repositories.isAnonymous,
            forceUpload
        )
        if (canUpload) {
            // With an empty list the body never runs, so assets.last() is never reached.
            assets.forEachIndexed { _, id ->
                delay(150)

                loge { "Upload execute: for $id on thread ${currentThreadName()} ${currentTime().dateStringFormatISO()}"}

                // Ids with no stored asset are skipped without emitting a result or advancing
                // progress.
                val asset = repositories.assets.getItem(id) ?: return@forEachIndexed
                val uploadResult =
                    try {
                        UploadAssetFromLocalStorage(
                            asset, repositories
                        ).run()
                    } catch (e: CancellationException) {
                        // Rethrown so coroutine cancellation propagates instead of being reported
                        // as an upload error.
                        throw e
                    } catch (e: NetworkingException) {
                        // A network failure ends the whole upload run
                        val networkError =
                            wrapIfNetwork(e, asset)
                        collector.emit(MediaUseCase.Upload.ResultForOne.Error(id, networkError))
                        // Returning here skips every remaining asset; the outer finally still
                        // marks the task completed.
                        return
                    }
                // The container is notified whatever the upload outcome, before the result is
                // emitted.
                EventBus.notifyItemChanged(asset.container)

                loge { "Upload execute: uploadResult: $uploadResult" }

                val result = when (uploadResult) {
                    is UploadResult.Success -> MediaUseCase.Upload.ResultForOne.Success(id)
                    is UploadResult.Error.OutOfStorage -> MediaUseCase.Upload.ResultForOne.OutOfStorage(
                        id,
                        uploadResult.exception
                    )
                    is UploadResult.Error.IO -> MediaUseCase.Upload.ResultForOne.IOError(
                        id,
                        uploadResult.message
                    )
                    is UploadResult.Error.FileNotFound ->
                        MediaUseCase.Upload.ResultForOne.LocalFileNotFound(
                            id,
                            uploadResult.originalDevice == repositories.deviceIdNN
                        )
                    is UploadResult.Error.FileTooLarge -> MediaUseCase.Upload.ResultForOne.IOError(
                        id,
                        "File too large: ${uploadResult.filePath}"
                    )
                    is UploadResult.Error.Other -> MediaUseCase.Upload.ResultForOne.Error(
                        id,
                        wrapIfNetwork(uploadResult.error, asset)
                    )
                    is UploadResult.Error.Connection -> MediaUseCase.Upload.ResultForOne.ConnectivityProblem(
                        id,
                        uploadResult.message
                    )
                }
                collector.emit(result)
                EventBus.notifyDatabaseChanged(AssetModel)
                // For ids [a, b, c], progress advances after a and after b but not after c, so it
                // reaches 2 of 3 before completion.
                if (assets.last() == id) {
                    loge { "Upload execute: completed for last item, no need to update progress"}
                } else {
                    processKeeper.updateProgress(
                        BackgroundTaskId.UploadMedias(assets),
                        1
                    )
                }
            }
        } else { //Can't upload
            // Only this single batch-level event is emitted; no per-item results follow.
            collector.emit(MediaUseCase.Upload.ConnectivityProblem)
        }
    } finally {
        // Runs after normal completion, the early return, cancellation or any exception.
        processKeeper.completed(BackgroundTaskId.UploadMedias(assets), null)
    }
}
