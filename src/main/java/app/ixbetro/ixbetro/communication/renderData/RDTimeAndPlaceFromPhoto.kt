/*
 * Pairs a photo's info with its date-time and an optional managed place.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDTimeAndPlaceFromPhoto(
    val photoInfo: RDPhotoInfo,
    val dateTime: RDDateTime,
    val place: RDPlaceInfo.Managed?
)
