/*
 * A photo shown in the viewer, backed either by a UIPhoto entity or by a plain file. The file is
 * null while the entity has no file.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

import java.io.File

import org.welvitra.diary.core.data.Thumbnail
import org.welvitra.diary.core.entity.support.UIPhoto

sealed class ViewingPhoto(open val file: File?) {
    data class OfEntity(val uiPhoto: UIPhoto, val requestOriginal: Boolean): ViewingPhoto(uiPhoto.file?.file) {
        val hasOriginal: Boolean
            get() = uiPhoto.entity.driveId != null
        /**
         * True while no file exists yet, or while an original was requested but only a thumbnail
         * is present.
         */
        val isDownloading: Boolean
            get() = uiPhoto.file == null || (requestOriginal && uiPhoto.file!!.fileType is Thumbnail)
    }
    class OfFile(file: File): ViewingPhoto(file)
}
