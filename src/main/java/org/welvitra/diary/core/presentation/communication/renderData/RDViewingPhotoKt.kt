/*
 * Converts a ViewingPhoto to the matching render-data subtype. For OfFile the file must be
 * non-null because !! throws otherwise, while OfEntity accepts a null file.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.photosViewer.ViewingPhoto

fun ViewingPhoto.toRD(): RDViewingPhoto {
    return  when (val photo = this) {
        is ViewingPhoto.OfEntity -> RDViewingPhoto.OfEntity(
            photo.uiPhoto.entity.toRD(),
            photo.file?.toRD(),
            photo.hasOriginal,
            photo.isDownloading
        )
        is ViewingPhoto.OfFile -> RDViewingPhoto.OfFile(photo.file!!.toRD())
    }
}
