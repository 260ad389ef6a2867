/*
 * Turns photos and videos from the device, and stored timeline and asset data, into streams of
 * UseCaseResult values. Each nested use case builds a Reaktive Observable in executeObservable,
 * and executeAsFlow turns that stream into a Flow. TakeNewMedia and PickFromGallery take media
 * from the OS, store each item through NewMediaAndStoreFileLocally, map each outcome to a result
 * class and fire EventBus events when an item succeeds. GetMediasFromTimeline reads a timeline and
 * collects its medias, retrying with a larger limit while none are found.
 * GetNotSyncedOriginalAssets loads assets by sync state and sorts them newest first.
 */
package org.welvitra.diary.appcore.business.useCase

import com.badoo.reaktive.maybe.*
import com.badoo.reaktive.observable.*
import com.badoo.reaktive.single.*

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.toSuccessOrError
import component.platform.OS

import com.badoo.reaktive.coroutinesinterop.asFlow
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import kotlinx.coroutines.flow.Flow

import entity.Media
import entity.support.ui.UIAsset
import entity.support.ui.UIMedia
import entity.support.ui.UITimelineRecord
import entity.support.ui.displayingMedias
import entity.support.ui.toUIAsset
import entity.support.ui.toUIMedia

import java.io.IOException

import operation.media.NewMediaAndStoreFileLocally
import operation.timeline.GetTimelineFromConfigs

import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.appcore.entity.support.photo.UIMediaWithInfo
import org.welvitra.diary.core.component.AssetsCreated
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UIUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.photo.NewMediaResult
import org.welvitra.diary.core.operation.photo.UnsupportedFileFormatException

import presentation.TimelineItem
import presentation.screen.newTimeline.TimelineConfigs

import utils.mapToStringJoinByCommaNewLine

/**
 * Has no members of its own and only groups the nested use-case classes, so callers write names
 * such as PhotoUseCase.TakeNewMedia.
 */
class PhotoUseCase {


    /**
     * Captures one photo or video, depending on isVideo. lastPreviousMedia only supplies the order
     * value used for the new media.
     */
    class TakeNewMedia(val repositories: Repositories,
                       val os: OS,
                       val isVideo: Boolean,
                       val lastPreviousMedia: Media?): UIUseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // The new order is half of the previous media's order, so 3.0 becomes 1.5, and it is
            // 0.0 when there is no previous media or no order. If the OS Maybe completes empty,
            // flatMapObservable emits nothing, not even Saving.
            return (if (isVideo) os.takeVideo() else os.takePhoto())
                    .flatMapObservable {deviceMedia ->
                        NewMediaAndStoreFileLocally(
                                deviceMedia,
                                repositories,
                                lastPreviousMedia?.order?.div(2) ?: 0.0,
                                1_024_000_000)
                                .run()
                                .subscribeOn(DI.schedulers.ios)
                                .flatMapMaybe {
                                    // Each NewMediaResult becomes exactly one result. Failures are
                                    // wrapped in Error, and CorruptedFile gets a new IOException
                                    // because it carries no throwable. FileTooBig is not an
                                    // ErrorResult; it hands the FileProvider back to the caller.
                                    when (it) {
                                        is NewMediaResult.Success -> (it.media.toUIMedia(repositories) .map(TakeNewMedia::Success))
                                        is NewMediaResult.Error.FileExtensionNotSupported -> maybeOf(TakeNewMedia.Error(it.asThrowable()))
                                        is NewMediaResult.Error.FileNotFound -> maybeOf(TakeNewMedia.Error(it.asThrowable()))
                                        is NewMediaResult.Error.CorruptedFile -> maybeOf(TakeNewMedia.Error(IOException("CorruptedFile")))
                                        is NewMediaResult.Error.Other -> maybeOf(TakeNewMedia.Error(it.error))
                                        is NewMediaResult.Error.FileTooBig -> maybeOf(FileTooBig(it.fileProvider))
                                    }
                                }
                                .doOnBeforeSuccess { result ->
                                    if (result is Success) {
                                        // doOnBeforeSuccess runs before the subscriber receives
                                        // the value, so the events fire before the UI handles the
                                        // Success.
                                        loge { "TakeNewPhotoAndSave execute: success" }
                                        // The created assets and a database change for both photo
                                        // and video models are announced only on Success. Errors
                                        // and FileTooBig announce nothing.
                                        EventBus.fire(AssetsCreated(result.media.entity.assets))
                                        EventBus.notifyDatabaseChanged(PhotoModel, VideoModel)
                                    }
                                }
                                .asObservable()
                                .startWithValue(Saving)
                    }
        }



        /**
         * The constructor takes the covariant UIMedia<out Media> from toUIMedia and exposes it as
         * UIMedia<Media>.
         */
        class Success(media: UIMedia<out Media>): SuccessResult {
            @Suppress("UNCHECKED_CAST")
            val media = media as UIMedia<Media>
        }
        /**
         * Sent first, through startWithValue, while the file is being stored.
         */
        object Saving: UseCaseResult
        class Error(error: Throwable): ErrorResult(error)
        data class FileTooBig(val fileProvider: FileProvider): UseCaseResult

    }

    /**
     * Collects the displayable medias of the timeline that configs describe, starting from the
     * given limit.
     */
    class GetMediasFromTimeline(val configs: TimelineConfigs,
                                val repositories: Repositories,
                                val limit: Long): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // query already produces a Success, so the success mapper passes it through unchanged,
            // and ::Error is used for failures.
            return query(limit).toSuccessOrError({ it }, ::Error)
        }

        /**
         * Recursive: each call runs the timeline query once and may start another call with a
         * larger limit.
         */
        private fun query(limit: Long): Single<GetMediasFromTimeline.Success> {
            return GetTimelineFromConfigs(configs, limit, null, repositories).run()
                    .flatMap { (timeline, timelineLimit, hasMore) ->
                        val medias: MutableList<UIMediaWithInfo> = mutableListOf()
                        // Only TimelineItem.Day items contribute medias. Each media of a record is
                        // paired with the record's date and time, and with either its timelineItem
                        // or, for an Entry, the record itself.
                        timeline.forEach { item ->
                            val timelineMedias = when (item) {
                                is TimelineItem.Day -> item.timelineRecords.flatMap { record ->
                                    record.displayingMedias.map { media ->
                                        UIMediaWithInfo(
                                                media,
                                                record.onTimelineInfo.dateTime,
                                                when (record) {
                                                    is UITimelineRecord.TimelineItem -> record.timelineItem
                                                    is UITimelineRecord.Entry -> record
                                                }
                                        )
                                    }
                                }
                                else -> listOf()
                            }
                            medias.addAll(timelineMedias)
                        }
                        // If nothing was found but more exists, the query runs again with 100
                        // more: a returned timelineLimit of 50 leads to query(150). The upper
                        // check keeps that next limit at or below UInt.MAX_VALUE.
                        if (medias.isEmpty() && hasMore && timelineLimit <= UInt.MAX_VALUE.toLong() - 100) {
                            query(timelineLimit + 100)
                        } else {
                            // The Success carries the limit actually used and hasMore, which can
                            // be bigger than the requested limit after retries.
                            singleOf(Success(medias, configs, timelineLimit, hasMore))
                        }
                    }
        }

        class Success(val medias: List<UIMediaWithInfo>,
                      val configs: TimelineConfigs,
                      val limit: Long,
                      val hasMore: Boolean): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }



    data class GetNotSyncedOriginalAssets(val repositories: Repositories,
                                          val environment: Environment): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {

            // Queries assets by their stored integer sync-state field, inside a coroutine bridged
            // to a Single.
            return singleFromCoroutine { repositories.assets.queryDeprecated(OldQuerySpec(equalsTo = mapOf("syncState_intValue" to 2))) }
                    .flatMap { assets -> assets.filter { it.isOriginal() }.flatMapSingleEach {
                        singleFromCoroutine { it.toUIAsset(repositories) }
                    } }
                    .map { it.sortedByDescending { it.entity.metaData.dateCreated } }
                    .toSuccessOrError(::Success, ::Error)
        }

        class Error(error: Throwable): ErrorResult(error)

        class Success(val result: List<UIAsset>): SuccessResult
    }


    /**
     * Picks items from the gallery and stores each one, sending progress for each item and then a
     * summary.
     */
    class PickFromGallery(val os: OS, val repositories: Repositories): UIUseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            // Emits Started, then after the pick returns emits Processing, then the merged item
            // results, and lastly one ErrorForOne for each picked entry that failed.
            return os.pickPhoto(false)
                    .flatMapObservable {
                        // it is the list of per-item pick outcomes. Successes are stored one after
                        // another, and failures are kept aside for concatWith.
                        loge { "PickFromGallery execute: pickPhoto result(${it.size}): \n${it.mapToStringJoinByCommaNewLine { it.toString() }}" }
                        // Shared between the per-item stream and the final list, hence autoConnect(2)
                        val newMediaResults = it.mapNotNull { it.getOrNull() }
                                .toIterableObservable()
                                .concatMapSingle { NewMediaAndStoreFileLocally(it, repositories).run() }
                                .publish()
                                .autoConnect(2)
                        // The first branch sends a result for each stored item. The second waits
                        // for all of them and sends one Success listing the medias that converted.
                        // Both run on the io scheduler.
                        merge(
                                newMediaResults
                                        .flatMapMaybe {
                                            // Same mapping as TakeNewMedia, except that an
                                            // unsupported extension becomes an
                                            // UnsupportedFileFormatException carrying the file
                                            // name.
                                            when (it) {
                                                is NewMediaResult.Success -> it.media.toUIMedia(repositories)
                                                        .map(::SuccessForOne)
                                                is NewMediaResult.Error.FileExtensionNotSupported -> maybeOf(Error(UnsupportedFileFormatException(it.fileName)))
                                                is NewMediaResult.Error.FileNotFound -> maybeOf(Error(it.asThrowable()))
                                                is NewMediaResult.Error.CorruptedFile -> maybeOf(Error(IOException("CorruptedFile")))
                                                is NewMediaResult.Error.Other -> maybeOf(Error(it.error))
                                                is NewMediaResult.Error.FileTooBig -> maybeOf(FileTooBig(it.fileProvider))
                                            }
                                        }.doOnBeforeNext {
                                            // Only SuccessForOne triggers events, and only the
                                            // photo model is notified here, for photos and videos
                                            // alike.
                                            if (it is SuccessForOne) {
                                                EventBus.fire(AssetsCreated(it.photo.entity.assets))
                                                EventBus.notifyDatabaseChanged(PhotoModel)
                                            }
                                        }
                                        .subscribeOn(DI.schedulers.ios),
                                newMediaResults
                                        .toList()
                                        .flatMap { results ->
                                            results.filterIsInstance<NewMediaResult.Success>()
                                                    .toIterableObservable()
                                                    .concatMapMaybe { it.media.toUIMedia(repositories) }
                                                    .toList()
                                                    .map { Success(it) }
                                        }
                                        .asObservable()
                                        .subscribeOn(DI.schedulers.ios)
                        )
                                .concatWith(
                                        it.mapNotNull { it.exceptionOrNull() }
                                                .toIterableObservable()
                                                .map { ErrorForOne(it) }
                                )
                                .startWithValue(Processing)
                    }
                    .startWithValue(Started)
        }

        /**
         * Built from the stored successes converted again with toUIMedia. Conversions that
         * complete empty are left out, so the list can be shorter than the number of SuccessForOne
         * results.
         */
        class Success(medias: List<UIMedia<out Media>>): SuccessResult {
            @Suppress("UNCHECKED_CAST")
            val medias = medias as List<UIMedia<Media>>
        }
        class SuccessForOne(photo: UIMedia<out Media>): UseCaseResult {
            @Suppress("UNCHECKED_CAST")
            val photo = photo as UIMedia<Media>
        }
        class Error(error: Throwable): ErrorResult(error)
        /**
         * Not an ErrorResult. It carries the exception of one picked entry and is sent after the
         * merged results have completed.
         */
        class ErrorForOne(val error: Throwable): UseCaseResult
        data class FileTooBig(val fileProvider: FileProvider): UseCaseResult
        /**
         * Sent before the gallery picker returns.
         */
        object Started: UseCaseResult
        /**
         * Sent once the pick returns, before any file is stored.
         */
        object Processing: UseCaseResult
    }

}
