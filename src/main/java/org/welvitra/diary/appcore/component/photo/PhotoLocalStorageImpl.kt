/*
 * Stores, looks up and deletes photo files that the Environment resolves by name. addPhoto copies
 * a stream into the file only when the file is absent and otherwise returns the existing file.
 * Deletion also removes the thumbnail file whose name is derived from the same name. The two
 * lookups differ only in that getUsableFile treats empty files as missing. Apart from
 * createEmptyFile, the file work runs when the returned Rx source is subscribed, not when the
 * method is called.
 */
package org.welvitra.diary.appcore.component.photo

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.data.photo.StoreDeleteSpec
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toThumbnailTitleFromOriginalTitle
import org.welvitra.diary.appcore.extensionFunction.writeToOutputStream

class PhotoLocalStorageImpl(val app: Environment) : PhotoLocalStorage {

    override fun addPhoto(inputStream: InputStream, fileName: String): Single<File> {
        // This log is written at call time; the log inside the callable marks when the Single is
        // actually subscribed.
        loge { "addPhoto: $fileName" }
        return Single.fromCallable {
            loge { "addPhoto to local storage $fileName" }
            val photoFile = app.getPhotoFileUnchecked(fileName)
            // An existing file is returned unchanged, so a second add with the same name never
            // overwrites it or reads the stream.
            if (photoFile.exists()) {
                loge { "File already exist: $fileName" }
            } else {
                loge { "addPhoto - write to file" }
                inputStream.writeToOutputStream(FileOutputStream(photoFile))
            }
            photoFile
        }
    }

    override fun createEmptyFile(fileName: String): File {
        // Only returns what getPhotoFileUnchecked gives; this method itself writes nothing.
        return app.getPhotoFileUnchecked(fileName)
    }

    override fun deletePhoto(spec: StoreDeleteSpec): Completable {
        return Completable.fromAction {
            val photoFile = app.getPhotoFileUnchecked(spec.fileName)
            // The thumbnail name is derived from the original name, so one spec removes both
            // files.
            val thumbnailFile = app.getPhotoFileUnchecked(spec.fileName.toThumbnailTitleFromOriginalTitle())
            if (photoFile.exists()) {
                photoFile.delete()
            } else {
                loge { "File not exist: ${spec.fileName}" }
            }
            if (thumbnailFile.exists()) {
                thumbnailFile.delete()
            } else {
                loge { "Thumbnail not exist: ${spec.fileName}" }
            }
        }
    }

    override fun getUsableFile(fileName: String): Maybe<File> {
        return Maybe.create { emitter ->
            val photoFile = app.getPhotoFileUnchecked(fileName)
            // A zero-length file counts as missing, so the Maybe completes empty instead of
            // emitting it.
            if (photoFile.exists() && photoFile.length() > 0) {
                emitter.onSuccess(photoFile)
            } else {
                emitter.onComplete()
            }
        }
    }

    override fun checkIfFileExist(fileName: String): Maybe<File> {
        return Maybe.create { emitter ->
            val photoFile = app.getPhotoFileUnchecked(fileName)
            if (photoFile.exists()) {
                emitter.onSuccess(photoFile)
            } else {
                emitter.onComplete()
            }
        }
    }
}
