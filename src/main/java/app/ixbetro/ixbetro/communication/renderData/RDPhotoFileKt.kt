/*
 * Converts a PhotoFile to RDPhotoFile, mapping its file and fileType separately.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.data.PhotoFile

fun PhotoFile.toRD() = RDPhotoFile(
    file = file.toRD(),
    type = fileType.toRD()
)
