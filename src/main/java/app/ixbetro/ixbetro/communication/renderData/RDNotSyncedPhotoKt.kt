/*
 * Maps a NotSyncedPhoto to its render form, converting the photo and passing the uploading flag
 * through.
 */
@file:JvmName("RDNotSyncedPhotoKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.NotSyncedPhoto

fun NotSyncedPhoto.toRD(): RDNotSyncedPhoto {
    return RDNotSyncedPhoto(photo.toRDUIPhoto(), onUploading)
}
