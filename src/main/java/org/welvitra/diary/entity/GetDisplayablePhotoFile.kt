/*
 * Finds a file to display for a photo by trying sources in a fixed order: local thumbnail, local
 * original, remote thumbnail, then remote original.
 */
package org.welvitra.diary.entity

import io.reactivex.Maybe
import io.realm.Realm
import java.io.File
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage

class GetDisplayablePhotoFile(val photoId: String,
                              val repository: PhotoRepository,
                              val storage: PhotoStorage,
                              val realm: Realm): Operation {

    fun run(): Maybe<File> {
        return repository.getLocalItem(photoId, realm).flatMap {
            // Each later source is tried only when the earlier one completes empty. An error from
            // any source ends the chain without trying the rest.
            storage.getLocalThumbnail(it)
                    .switchIfEmpty(storage.getLocalOriginalPhoto(it)).switchIfEmpty(storage.getRemoteThumbnail(it)).switchIfEmpty(storage.getRemoteOriginal(it))
        }
    }

}
