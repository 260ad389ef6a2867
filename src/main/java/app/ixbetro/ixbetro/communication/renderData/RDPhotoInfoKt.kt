package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.data.PhotoInfo
import presentation.communication.renderData.toRD as toRDFile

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

/**
 * The pickers' render data hold it as a device photo: the file provider as its string, the file as
 * original; these photo infos have no thumbnail.
 */
fun org.welvitra.diary.appcore.data.photo.PhotoInfo.toRDDevicePhoto() =
    org.welvitra.diary.core.presentation.communication.renderData.RDDevicePhoto(fileProvider.asString(), getFile()?.toRDFile(), null)
