/*
 * Imports a media file chosen on the device into local asset storage and records it as a photo or
 * video entity with its asset. run loads the file through the repositories and hands it to
 * processFile. Once loading has begun, run cleans up the file's working resource on both the
 * success and the error path. processFile validates the file, builds the thumbnail and swatch, and
 * creates an entity and an asset that share one id. It then stores the file and saves the asset,
 * the entity and an optional thumbnail asset in that order. Validation failures come back as
 * NewMediaResult.Error values rather than stream errors, and success carries time and place read
 * from exif.
 */
package operation.media

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.maybe.onErrorComplete
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorResumeNext
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.singleOfError

import component.factory.AssetFactory
import component.factory.VideoFactory
import component.platform.LoadFileResult

import entity.Asset
import entity.Entity
import entity.Media
import entity.toItem
import entity.entityData.AssetData
import entity.support.EntityData
import entity.support.MediaType
import entity.support.ui.toUIPlace

import java.io.File

import org.welvitra.diary.appcore.business.useCase.TimeAndPlaceFromMedia
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DeviceMedia
import org.welvitra.diary.core.component.factory.PhotoFactory
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.cleanUpWorkingResourceForFile
import org.welvitra.diary.core.data.getDeviceIdNN
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.data.loadFile
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.data.repository.ExifInfo
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTimeOfSameComponents
import org.welvitra.diary.core.extensionFunction.toDateTimeSpan
import org.welvitra.diary.core.getExtension_
import org.welvitra.diary.core.getName_
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.photo.NewMediaResult
import org.welvitra.diary.core.operation.place.FindExistingPlaceFromWithLatLgn
import org.welvitra.diary.core.presentation.screen.mediasViewer.ViewingMedia

/**
 * sizeLimit is compared only with the length the device reports. withId and order are passed
 * unchanged to the photo or video factory.
 */
class NewMediaAndStoreFileLocally(val deviceMedia: DeviceMedia, val repositories: Repositories, val order: Double = 0.0, val sizeLimit: Long = 256000000, val withId: String? = null) : Operation {
   fun run(): Single<NewMediaResult> {
      // When the device reports no length, this limit is not applied. With the default limit, a
      // reported 300000000 returns FileTooBig without loading anything. This early return also
      // skips the cleanup below.
      return if (deviceMedia.fileLength != null && deviceMedia.fileLength!! >sizeLimit ) singleOf(NewMediaResult.Error.FileTooBig(file = deviceMedia.fileProvider))
      else singleFromCoroutine { repositories.loadFile(deviceMedia.fileProvider) }.notNull()
              .asSingleOfNullable()
              .flatMap { result ->
                  singleOf(result?.file).flatMap {
                      // A null load result, or one without a file, ends as FileNotFound instead of
                      // a stream error.
                      if (it == null) singleOf( NewMediaResult.Error.FileNotFound(deviceMedia.fileProvider) )
                      else processFile(it, result)
                  }
              }
              .flatMap {
                  // The working resource is cleaned up after processFile finishes, and the chain
                  // then passes on processFile's result.
                  singleFromCoroutine { repositories.cleanUpWorkingResourceForFile(deviceMedia.fileProvider) }.notNull().asSingle(it)
              }
              .onErrorResumeNext {
                  // On an upstream error, cleanup runs first and the same error is then
                  // re-emitted, so callers still receive it.
                  singleFromCoroutine { repositories.cleanUpWorkingResourceForFile(deviceMedia.fileProvider) }.notNull().andThen(singleOfError(it))
              }

   }

    /**
     * The checks run in order: existence, then extension, then length. The first failing check
     * returns its own Error, and the later ones are not reached.
     */
    internal fun processFile(file: File, loadFileResult: LoadFileResult?): Single<NewMediaResult> {
        return singleFromCoroutine { repositories.fileHelper.exist(file) }.flatMap {
            when {
                !it -> singleOf(NewMediaResult.Error.FileNotFound(deviceMedia.fileProvider))
                !MediaType.isSupportedMediaType( file.getExtension_() )  -> singleOf(NewMediaResult.Error.FileExtensionNotSupported(file = deviceMedia.fileProvider, fileName_ = file.getName_()))
                else -> singleFromCoroutine { repositories.fileHelper.length(file) }.notNull().flatMap { length ->
                    if (deviceMedia.fileLength != null && length != deviceMedia.fileLength)
                    //File corrupted
                        singleOf(NewMediaResult.Error.CorruptedFile(file = deviceMedia.fileProvider, info = "file length: $length, expected length: ${deviceMedia.fileLength}"))
                    else {

                        // The asset title puts a fresh id before the file name, so the same name
                        // gets a distinct title on each import. For example, id abc and IMG_1.jpg
                        // give abc_IMG_1.jpg.
                        processThumbnailAndExtractSwatch(file, deviceMedia.thumbnail, originalTitle = IdGenerator.newId() + "_" + file.getName_(), type = deviceMedia.mediaType).flatMap { (swatch, thumbnailFile, assetTitle) ->
                            loge { "NewMediaAndStoreFileLocally run: processThumbnailAndExtractSwatch result: thumbnail: ${thumbnailFile?.getName_()} assetTitle: $assetTitle, swatch: $swatch " }
                            // loadFileResult must be non-null here; run only calls processFile
                            // with the result that carried the file. exif itself may still be
                            // null.
                            val exif = loadFileResult!!.exif
                            val entityId = IdGenerator.newId()
                            // A thumbnail id is created only when a thumbnail file exists. The
                            // save step at 132 relies on this pairing.
                            val thumbnailId = if (thumbnailFile == null) null else IdGenerator.newId()
                            // Only photos take a date, and they take it from the exif time.
                            val entity: Entity = when (deviceMedia.mediaType) {
                                MediaType.Video -> VideoFactory.new(withId = withId, order = order, extension = file.getExtension_(), entityId = entityId, thumbnailAssetId = thumbnailId, swatch = swatch, shouldEncrypt = repositories.shouldEncrypt)
                                MediaType.Photo -> PhotoFactory.new(withId = withId, order = order, dateTime = exif?.time?.toDateTimeOfSameComponents(), extension = file.getExtension_(), entityId = entityId, thumbnailAssetId = thumbnailId, swatch = swatch, shouldEncrypt = repositories.shouldEncrypt)
                            }
                            // A ratio reported by the device wins. Otherwise photos compute one
                            // from the file and exif, and videos leave it null.
                            val ratio = deviceMedia.ratio ?: if (deviceMedia.mediaType == MediaType.Photo) repositories.photoFileHelper.getRatio(file, exif) else null
                            val assetData = AssetData.new(
                                    whichEntity = entity.toItem(),
                                    locationInfo = exif,
                                    title = assetTitle,
                                    fileName = file.getName_(),
                                    ratio = ratio,
                                    fileSize = length,
                                    duration = deviceMedia.duration?.toDateTimeSpan(),
                                    publisherId = repositories.getDeviceIdNN())
                            // The asset reuses entityId, so the main asset and its entity share
                            // one id.
                            val asset = AssetFactory.fromData(
                                    data = assetData,
                                    assetId = entityId,
                                    shouldEncrypt = repositories.shouldEncrypt
                            )
                            // The media file is stored before any record is saved, so a storage
                            // failure leaves nothing saved. After that, the asset, the entity and
                            // the thumbnail asset are saved strictly one after another.
                            repositories.assetStorage.storeMediaFileLocally(file, asset.title).flatMap { _ ->
                                completableFromCoroutine { repositories.assets.save(asset) }
                                        .andThen(completableFromCoroutine { repositories.save(entity) })
                                        .andThen(
                                                if (thumbnailFile == null) completableOfEmpty()
                                                else singleFromCoroutine { repositories.fileHelper.length(thumbnailFile) }.notNull().flatMapCompletable { thumbnailLength ->
                                                    val thumbnailData = AssetData.thumbnail(
                                                            whichEntity = entity.toItem(),
                                                            deviceMedia = deviceMedia,
                                                            locationInfo = exif,
                                                            thumbnail = thumbnailFile,
                                                            thumbnailSize = thumbnailLength,
                                                            publisherId = repositories.getDeviceIdNN()
                                                    ) as EntityData<Asset>
                                                    // The thumbnail asset gets its own id and the
                                                    // measured length of the thumbnail file.
                                                    completableFromCoroutine { repositories.assets.save(AssetFactory.fromData(thumbnailData, thumbnailId!!, repositories.shouldEncrypt)) }
                                                }
                                        )
                                        .andThen(extractTimeAndPlaceInfo(exif).asSingleOfNullable().map {
                                            // place is null when exif has no time, or when the
                                            // place lookup yields nothing.
                                            NewMediaResult.Success(media = entity as Media, place = it, asset = asset) as NewMediaResult
                                        })
                            }
                        }
                    }

                }
            }
        }

    }

    /**
     * Returns empty when there is no exif or the exif has no time.
     */
    internal fun extractTimeAndPlaceInfo(exifInfo: ExifInfo?): Maybe<TimeAndPlaceFromMedia> {
        val time = exifInfo?.time
        if (exifInfo == null || time == null) return maybeOfEmpty()
        val latLgn = exifInfo.latLgn
        // Without coordinates, the time is emitted with no place and no coordinates. With
        // coordinates, an existing place is looked up and converted to a UI place. If no place is
        // found, the value still comes out, with a null place but the coordinates kept.
        return if (latLgn == null) maybeOf(TimeAndPlaceFromMedia(ViewingMedia.OfDeviceMedia(deviceMedia), time, null, null))
        else singleFromCoroutine { FindExistingPlaceFromWithLatLgn(latLgn, repositories).run() }.notNull()
                .flatMapSingle { singleFromCoroutine { it.toUIPlace(repositories) } }
                .asSingleOfNullable()
                .asMaybe()
                .map { place ->
                    TimeAndPlaceFromMedia(ViewingMedia.OfDeviceMedia(deviceMedia), time, place, exifInfo.latLgn)
                }
    }

    /**
     * Produces the swatch, the thumbnail file and the unchanged asset title.
     */
    internal fun processThumbnailAndExtractSwatch(file: File, thumbnailFile: File?, originalTitle: String, type: MediaType): Single<ProcessThumbnailResult> {
        return when(type) {
            MediaType.Photo -> {
                // A photo's thumbnail is always compressed from the full file into a jpg path in
                // asset storage named after the title. The thumbnailFile argument is ignored for
                // photos.
                val keeperThumbnail = repositories.assetStorage.getLocalFileUncheckedBlocking(thumbnailTitle(originalTitle, "jpg"))
                // A failed or empty swatch extraction becomes a null swatch and does not fail the
                // import.
                singleFromCoroutine { repositories.photoFileHelper.compress(file, keeperThumbnail) }.flatMap { thumbnail ->
                    singleFromCoroutine { repositories.photoFileHelper.extractSwatch(thumbnail) }.notNull().onErrorComplete().asSingleOfNullable().map { swatch ->
                        ProcessThumbnailResult(swatch?.toSwatch(), thumbnail, originalTitle)
                    }
                }
            }
            MediaType.Video -> {
                // A video without a device thumbnail gets no swatch and no thumbnail, so no
                // thumbnail asset is saved later. Otherwise the thumbnail is copied into asset
                // storage under a tn_ title. The swatch is read from the source thumbnail, but the
                // stored copy is what gets returned.
                if (thumbnailFile == null) singleOf(ProcessThumbnailResult(null, null, originalTitle))
                else repositories.assetStorage.storeMediaFileLocally(thumbnailFile, assetTitle = thumbnailTitle(originalTitle, thumbnailFile.getExtension_())).flatMap { assetFolderThumbnailFile ->
                    singleFromCoroutine { repositories.photoFileHelper.extractSwatch(thumbnailFile) }.notNull().onErrorComplete().asSingleOfNullable().map { swatch ->
                        ProcessThumbnailResult(swatch?.toSwatch(), assetFolderThumbnailFile, originalTitle)
                    }
                }
            }
        }

    }

    /**
     * Joins tn_, the title up to its last dot, and the new extension. For example, abc_clip.mp4
     * with png gives tn_abc_clip.png, and a title with no dot is kept whole.
     */
    private fun thumbnailTitle(originalTitle: String, extension: String?): String {
        return StringBuilder("tn_").append(originalTitle.substringBeforeLast(".")).append(".").append(extension).toString()
    }




}
