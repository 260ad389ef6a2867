/*
 * Lists the three place-picker modes the render layer can show and maps each business mode to its
 * matching singleton.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.PlacePickerMode

sealed class RDPlacePickerMode {
    object Browsing : RDPlacePickerMode()
    object GoogleSearch : RDPlacePickerMode()
    object DefaultSearch : RDPlacePickerMode()
}

/**
 * Each branch returns a shared object, so calls allocate nothing; a new business mode needs its
 * own branch here.
 */
fun PlacePickerMode.toRD() = when (this) {
    is PlacePickerMode.Browsing -> RDPlacePickerMode.Browsing
    is PlacePickerMode.DefaultSearch -> RDPlacePickerMode.DefaultSearch
    is PlacePickerMode.GoogleSearch -> RDPlacePickerMode.GoogleSearch
}
