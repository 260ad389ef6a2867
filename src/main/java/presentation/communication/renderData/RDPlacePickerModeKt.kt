/*
 * Maps each PlacePickerMode onto the RDPlacePickerMode singleton of the same name. With no else
 * branch, a new mode must be added here.
 */
@file:JvmName("RDPlacePickerModeKt")

package presentation.communication.renderData

import business.data.PlacePickerMode

fun PlacePickerMode.toRD(): RDPlacePickerMode {
    return when (this) {
        is PlacePickerMode.Browsing -> RDPlacePickerMode.Browsing
        is PlacePickerMode.DefaultSearch -> RDPlacePickerMode.DefaultSearch
        is PlacePickerMode.GoogleSearch -> RDPlacePickerMode.GoogleSearch
    }
}
