/*
 * Turns a ViewingPhoto into the RDViewingPhoto variant with the same name, converting the photo
 * entity and the file through their own toRD functions.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.presentation.screen.photosViewer.ViewingPhoto

fun ViewingPhoto.toRD(): RDViewingPhoto {
    return when(this) {
        is ViewingPhoto.PhotoWithFile -> RDViewingPhoto.PhotoWithFile((photo as Entity).toRD(), file?.toRD())
        is ViewingPhoto.FileOnly -> RDViewingPhoto.FileOnly(this.file!!.toRD())
    }
}
