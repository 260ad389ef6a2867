/*
 * Maps a MediaFileType onto the matching RDPhotoFileType object.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.data.Original
import org.welvitra.diary.core.data.MediaFileType
import org.welvitra.diary.core.data.Thumbnail

/**
 * This when has no else branch, so it compiles only if Original and Thumbnail cover every
 * MediaFileType.
 */
fun MediaFileType.toRD() = when(this) {
    Original -> RDPhotoFileType.Original
    Thumbnail -> RDPhotoFileType.Thumbnail
}
