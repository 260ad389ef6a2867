/*
 * Creates a photo record for a container from a picked file, copies that file into local photo
 * storage, then derives a compressed thumbnail, swatches and an aspect ratio before saving the
 * record. run chains these steps into one Single and reports an unusable file as a result value
 * rather than as an error. runOrError unwraps that result into a plain Photo or a failed Single.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.singleOf
import java.io.File
import java.io.FileNotFoundException
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.deviceId
import org.welvitra.diary.core.component.factory.PhotoFactory
import org.welvitra.diary.core.data.PhotoInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.isUsable
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.thumbnailTitle
import org.welvitra.diary.core.length_
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.photo.NewPhotoResult

class NewPhotoAndStoreFileLocally(
        val photoInfo: PhotoInfo,
        val container: HasPhoto,
        val repositories: Repositories,
        val group: Int? = null,
        val order: Double = 0.0
) : Operation {

    /**
     * The thumbnail path is resolved from the photo's title as soon as this method is called, not
     * on subscription; the original is then compressed into that path inside a coroutine, and the
     * Single emits the file that compress returns.
     */
    private fun makeAndStoreThumbnailLocally(originalFile: File, photo: Photo): Single<File> {
        val thumbnail = repositories.photoStorage.getLocalFileUncheckedBlocking(photo.thumbnailTitle())
        return singleFromCoroutine { repositories.photoFileHelper.compress(originalFile, thumbnail) }
    }


    fun run(): Single<NewPhotoResult> {
        val file = photoInfo.file
        // Only a usable file goes through storing; otherwise the Single succeeds with a
        // FileNotFound result instead of failing.
        return if (file.isUsable()) {
            singleOf(PhotoFactory.toAddToContainer(
                    photoInfo.exif,
                    order,
                    photoInfo.fileExtension,
                    container.toItem(),
                    deviceId = DI.environment.deviceId,
                    group = group
            )).flatMap { photo ->
                loge { "NewPhotoAndStoreFileLocally run: store photo before: ${file?.length_()} group: $group" }
                // The source is copied under the new photo's title; an error here is not covered
                // by the fallback below, so the whole Single fails.
                repositories.photoStorage.storePhotoLocally(DI.environment.getInputStreamFromFile(file ?: throw FileNotFoundException("getInputStream, file is not valid: $photoInfo")), photo.title)
                        .flatMap { storedFile ->
                            loge { "NewPhotoAndStoreFileLocally run: store photo after: ${storedFile.length_()}" }
                            // Any error from thumbnail creation, swatch reading or saving is
                            // replaced by the unsaved photo, which still comes out as Success but
                            // has no swatches or ratio.
                            makeAndStoreThumbnailLocally(storedFile, photo).flatMap { thumbnail ->
                                repositories.photoFileHelper.fromFile(thumbnail).asSingleOfNullable()
                                        .flatMap {
                                            // The changes go onto a copy, so the photo used by the
                                            // fallback stays without them.
                                            photo.copy().run {
                                                swatches = it
                                                // The ratio is computed from the full-size stored
                                                // file together with the EXIF data, not from the
                                                // thumbnail.
                                                ratio = repositories.photoFileHelper.getRatio(storedFile, photoInfo.exif)
                                                loge { "NewPhotoAndStoreFileLocally run: set photo dimension: $ratio" }
                                                // save only completes, so asSingle(this) emits the
                                                // updated copy once saving has finished.
                                                repositories.photos.save(this)
                                                        .asSingle(this)
                                            }
                                        }
                            }.onErrorReturnValue(photo)
                        }
            }.map { NewPhotoResult.Success(it) }
        } else {
            singleOf(NewPhotoResult.Error.FileNotFound(photoInfo))
        }
    }

    /**
     * filter turns a FileNotFound result into an empty Maybe, and asSingleOrError then fails the
     * Single with an error.
     */
    fun runOrError(): Single<Photo> {
        return run()
                .filter { it is NewPhotoResult.Success }
                .map { (it as NewPhotoResult.Success).photo }
                .asSingleOrError()
    }
}
