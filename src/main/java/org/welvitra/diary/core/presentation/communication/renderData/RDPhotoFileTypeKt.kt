/*
 * Maps the Original and Thumbnail media file types to the photo file type of the same name. The
 * when has no else branch.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import presentation.communication.renderData.RDPhotoFileType
import org.welvitra.diary.core.data.MediaFileType
import org.welvitra.diary.core.data.Original
import org.welvitra.diary.core.data.Thumbnail

fun MediaFileType.toRD() = when (this) {
    Original -> RDPhotoFileType.Original
    Thumbnail -> RDPhotoFileType.Thumbnail
}
