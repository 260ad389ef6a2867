/*
 * Stores each incoming media file locally and reports progress through a flow collector. It emits
 * Started, then one success or error result per file. A failed file does not stop the loop. At the
 * end it emits Done, which holds only the successful files, fires AssetsCreated for their assets
 * and then notifies that the file and video models changed.
 */
package business.useCase

import common.describeObject
import component.architecture.UseCaseResult
import entity.support.ui.UIJIFile
import entity.support.ui.toUIJIFile
import kotlinx.coroutines.flow.FlowCollector
import operation.jiFile.NewJIFileAndStoreLocally
import org.welvitra.diary.appcore.business.useCase.TimeAndPlaceFromMedia
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.AssetsCreated
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.photo.NewJIFileResult

internal suspend fun MediaUseCase.NewMedias.executeAsFlowBody(
    collector: FlowCollector<UseCaseResult>
) {
    collector.emit(MediaUseCase.NewMedias.Started)
    // Holds only successful files, each with its optional time and place, to build Done.
    val medias = mutableListOf<Pair<UIJIFile, TimeAndPlaceFromMedia?>>()
    // Files run one at a time, each paired with an order that withOrder derives from
    // lastPreviousMedia.
    with(MediaUseCase) { files.withOrder(lastPreviousMedia) }.forEach { (mediaInfo, order) ->
        val result = NewJIFileAndStoreLocally(
            mediaInfo,
            repositories,
            order
        ).run()
        when (result) {
            is NewJIFileResult.Success -> {
                val uiFile = result.jiFile.toUIJIFile(repositories)
                collector.emit(MediaUseCase.NewMedias.SuccessForOne(uiFile, result.timeAndPlace, event))
                medias.add(uiFile to result.timeAndPlace)
            }
            is NewJIFileResult.Error.FileNotFound -> {
                collector.emit(MediaUseCase.NewMedias.FileNotFound(result.fileProvider, result.asThrowable()))
            }
            is NewJIFileResult.Error.FileTooBig -> {
                collector.emit(MediaUseCase.NewMedias.FileTooBig(result.fileProvider))
            }
            is NewJIFileResult.Error.FileExtensionNotSupported -> {
                collector.emit(
                    MediaUseCase.NewMedias.FileExtensionNotSupported(
                        result.fileProvider,
                        result.fileName,
                        result.asThrowable()
                    )
                )
            }
            is NewJIFileResult.Error.CorruptedFile -> {
                collector.emit(MediaUseCase.NewMedias.CorruptedFile(result.fileProvider, result.message))
            }
            is NewJIFileResult.Error.Other -> {
                collector.emit(MediaUseCase.NewMedias.Error(result.error))
            }
        }

    }
    // The two lists can differ in length: three successes where one has no time and place give
    // three files but two places.
    val result = MediaUseCase.NewMedias.Done(
        medias.map{(uiFile, _) -> uiFile},
        medias.mapNotNull{(_, timeAndPlaceFromMedia) -> timeAndPlaceFromMedia},
        event
    )
    loge { "NewMedias execute: result: ${result.describeObject()}" }

    // Flattens the assets of every successful file; with no successes the event still fires,
    // carrying an empty list, before Done is emitted.
    EventBus.fire(AssetsCreated(result.medias.flatMap { uiJiFile -> uiJiFile.entity.assets }))

    collector.emit(result)
    EventBus.notifyDatabaseChanged(JIFileModel, VideoModel)
}
