package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.data.PhotoInfo

/**
 * A null file stays null instead of being converted.
 */
fun PhotoInfo.toRD() = RDPhotoInfo(
    file = file?.toRD()
)
