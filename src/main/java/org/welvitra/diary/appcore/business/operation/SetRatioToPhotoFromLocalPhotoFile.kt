/*
 * Finds a usable local file for the photo, reads its ratio through the photo file helper, and
 * saves a copy of the photo carrying that ratio. All of this is built as a single Completable, so
 * no work starts until the caller subscribes to run()'s result.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.maybe.flatMapCompletable
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.photo.GetUsableLocalPhotoFile
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

data class SetRatioToPhotoFromLocalPhotoFile(
        val photo: Photo,
        val repositories: Repositories
): Operation {

    fun run(): Completable {
        return GetUsableLocalPhotoFile(photo, repositories.photoStorage).run().flatMapCompletable {
            val imageFile = it.file
            val ratio = repositories.photoFileHelper.getRatio(imageFile, null)
            // A null ratio ends the chain without saving anything. If the local file lookup comes
            // back empty, the chain also completes without ever reaching this block.
            if (ratio != null) {
                loge { "SetRatioToPhoto run: ratio: $ratio for ${photo.id}" }
                repositories.photos.save(photo.applyChangeCopy {
                    this.ratio = ratio
                })
            } else completableOfEmpty()
        }
    }
}
