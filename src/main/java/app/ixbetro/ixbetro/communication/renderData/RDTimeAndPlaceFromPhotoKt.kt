/*
 * Converts TimeAndPlaceFromPhoto into render data, part by part.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.TimeAndPlaceFromPhoto

fun TimeAndPlaceFromPhoto.toRD() = RDTimeAndPlaceFromPhoto(
    photoInfo = photoInfo.toRD(),
    dateTime = date.toRD(),
    place = placeInfo?.toRD() as RDPlaceInfo.Managed?
)
