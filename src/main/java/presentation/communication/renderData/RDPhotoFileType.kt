/*
 * Mirrors the core photo file types, original and thumbnail, as a presentation-side sealed type,
 * with a one-to-one conversion.
 */
package presentation.communication.renderData

import org.welvitra.diary.core.data.MediaFileType
import org.welvitra.diary.core.data.Original
import org.welvitra.diary.core.data.Thumbnail

sealed class RDPhotoFileType {
    object Original: RDPhotoFileType()
    object Thumbnail: RDPhotoFileType()
}

/**
 * The when has no else branch, so a new MediaFileType subtype stops this compiling until it gets a
 * matching case.
 */
fun MediaFileType.toRD() = when (this) {
    Original -> RDPhotoFileType.Original
    Thumbnail -> RDPhotoFileType.Thumbnail
}
