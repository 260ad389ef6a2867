/*
 * Converts a core TimeAndPlaceFromMedia result into render data, one field at a time.
 */
@file:JvmName("RDTimeAndPlaceFromPhotoKt")

package presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.TimeAndPlaceFromMedia

fun TimeAndPlaceFromMedia.toRD(): RDTimeAndPlaceFromPhoto {
    // Media and date are always converted, while a missing place or coordinate pair stays null.
    return RDTimeAndPlaceFromPhoto(
            media = media.toRD(),
            dateTime = date.toRD(),
            place = placeInfo?.toRDUIPlace(),
            latLgn = latLgn?.toRD()
    )
}
