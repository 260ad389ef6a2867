/*
 * Holds a media item's render data with its date-time, optional place and coordinates.
 */
package presentation.communication.renderData

data class RDTimeAndPlaceFromPhoto(
        val media: RDViewingMedia,
        val dateTime: RDDateTime,
        val place: RDUIPlace?,
        val latLgn: RDLatLgn?
)
