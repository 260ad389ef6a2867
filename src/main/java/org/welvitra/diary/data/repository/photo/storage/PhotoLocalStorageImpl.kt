/*
 * Keeps photo files in app storage, each located by passing its file name to getPhotoFileUnchecked
 * on the Context. All methods except createEmptyFile wrap their file work in Single.fromCallable,
 * CompletableFromAction or Maybe.create, so the disk is touched only when something subscribes, on
 * the subscriber's scheduler.
 */
package org.welvitra.diary.data.repository.photo.storage

import android.content.Context

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction

import java.io.File
import java.io.FileOutputStream

import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.extensionFunction.getPhotoFileUnchecked

import timber.log.Timber

class PhotoLocalStorageImpl(val app: Context) : PhotoLocalStorage {

    override fun addPhoto(spec: StorePhotoSpec): Single<File> {
        Timber.e("addPhoto: ${spec.fileName}")
        return Single.fromCallable {
            Timber.e("addPhoto to local storage ${spec.fileName}")
            val photoFile = app.getPhotoFileUnchecked(spec.fileName)
            // An existing file is returned as it is and the input stream is not read, so adding
            // the same name twice keeps the first content.
            if (photoFile.exists()) Timber.e("File already exist: ${spec.fileName}")
            else {
                Timber.e("addPhoto - write to file")
                Utils.writeToOutputStream(spec.inputStream, FileOutputStream(photoFile))
            }
            photoFile
        }
    }

    override fun createEmptyFile(fileName: String): File {
        return app.getPhotoFileUnchecked(fileName)
    }

    override fun deletePhoto(spec: StoreDeleteSpec): Completable = CompletableFromAction(Action {
        val photoFile = app.getPhotoFileUnchecked(spec.fileName)
        // The thumbnail name comes from the same file name, so deleting a photo also removes its
        // thumbnail; a missing file of either kind is only logged and the Completable still
        // completes.
        val thumbnailFile =app.getPhotoFileUnchecked(Utils.getThumbnailFileName(spec.fileName))
        if (photoFile.exists()) photoFile.delete()
        else Timber.e("File not exist: ${spec.fileName}")

        if (thumbnailFile.exists()) thumbnailFile.delete()
        else Timber.e("Thumbnail not exist: ${spec.fileName}")
    })

    override fun getUsableFile(spec: FileSpec): Maybe<File> {
        return Maybe.create<File> {
            val photoFile = app.getPhotoFileUnchecked(spec.fileName)
            // A zero-length file counts as unusable and gives an empty Maybe, whereas
            // checkIfFileExist accepts any file that exists.
            if (photoFile.exists() && photoFile.length() > 0) it.onSuccess(photoFile)
            else it.onComplete()
        }
    }

    override fun checkIfFileExist(spec: FileSpec): Maybe<File> {
        return Maybe.create {
            val photoFile = app.getPhotoFileUnchecked(spec.fileName)
            if (photoFile.exists()) it.onSuccess(photoFile)
            else it.onComplete()
        }
    }
}
