/*
 * Extracts swatch data from a photo file and saves it on the photo record identified by photoId,
 * as one Completable.
 */
package org.welvitra.diary.appcore.business.operation

import io.reactivex.Completable
import java.io.File
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.toOptionalSingle

class ExtractAndSavePhotoSwatches (val photoId: String, val file: File, val repositories: Repositories, val swatchExtractor: SwatchExtractor): Operation {
    val time = currentTime()
    fun run(): Completable {
        // The extractor's result is wrapped as an optional, so a file with no swatch still reaches
        // setSwatch, with null, instead of skipping the save.
        return swatchExtractor.fromFile(file).toOptionalSingle().flatMapCompletable {
            repositories.photos.setSwatch(photoId, it.toNullable())
        }
    }

}
