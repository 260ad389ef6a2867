/*
 * Extracts color swatches from a photo file and saves them on the photo's record, then logs the
 * elapsed time.
 */
package org.welvitra.diary.entity

import io.reactivex.Completable
import io.realm.Realm
import java.io.File
import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.appcore.extensionFunction.currentTime

class ExtractAndSavePhotoSwatches(val photoId: String,
                                  val file: File,
                                  val photoRepository: PhotoRepository,
                                  val realm: Realm
                                  ): Operation {

    /**
     * This is taken when the object is constructed, not when run is called, so the logged time
     * also counts any wait before subscription.
     */
    val time = currentTime()
    
    fun run(): Completable {
        // The extracted result goes to setSwatch, and the timing line is logged only when saving
        // completes without error.
        return SwatchExtractor.fromFile(file).flatMapCompletable { photoRepository.setSwatch(photoId, it, realm) }
                .doOnComplete { MyLogger.e { "ExtractAndSavePhotoSwatches run: time spent = ${currentTime() - time}" } }
    }

}
