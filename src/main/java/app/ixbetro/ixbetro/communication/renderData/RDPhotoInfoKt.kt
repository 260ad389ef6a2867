package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.data.PhotoInfo

/**
 * A null file stays null instead of being converted.
 */
fun PhotoInfo.toRD() = RDPhotoInfo(
    file = file?.toRD()
)

/**
 * The same for the photo info that the older view states hold.
 */
fun org.welvitra.diary.appcore.data.photo.PhotoInfo.toRD() = RDPhotoInfo(
    file = getFile()?.toRD()
)
