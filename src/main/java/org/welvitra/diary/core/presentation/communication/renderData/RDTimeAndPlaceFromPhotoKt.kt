/*
 * Converts a media time-and-place result to render data, leaving the place and coordinates null
 * when the source lacks them.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.TimeAndPlaceFromMedia

fun TimeAndPlaceFromMedia.toRD(): RDTimeAndPlaceFromPhoto {
    return RDTimeAndPlaceFromPhoto(
            media = media.toRD(),
            dateTime = date.toRD(),
            place = placeInfo?.toRDUIPlace(),
            latLgn = latLgn?.toRD()
    )
}
