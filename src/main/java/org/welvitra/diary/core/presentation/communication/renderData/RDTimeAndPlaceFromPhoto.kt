/*
 * Render data for a photo's time and place; the place and coordinates may be absent.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDTimeAndPlaceFromPhoto(
        val media: RDViewingMedia,
        val dateTime: RDDateTime,
        val place: RDUIPlace?,
        val latLgn: RDLatLgn?
)
