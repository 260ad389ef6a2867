/*
 * Immutable render data for the place picker, built by toRD, holding only the rendered fields in
 * their RD types; region, nearby places and the session token are left out.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import presentation.communication.renderData.RDLatLgn
import presentation.communication.renderData.RDPlacePickerMode
import presentation.communication.renderData.RDPlacePickerSuggestion
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIPlace

data class RDPlacePickerState(
    val mode: RDPlacePickerMode,
    val latLgn: RDLatLgn?,
    val selectedPlaces: List<RDUIPlace>,
    val suggestions: List<RDPlacePickerSuggestion>,
    val searchKey: String,
    val toMoveToLatLgn: RDLatLgn?,
    val toClearSearch: Boolean,
) : RDState()
