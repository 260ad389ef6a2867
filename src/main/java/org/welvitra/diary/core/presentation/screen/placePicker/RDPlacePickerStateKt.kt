/*
 * Converts a PlacePickerViewState into RDPlacePickerState, mapping each field through its toRD or
 * toRDUIPlace converter and taking selectedPlaces from uiSelectedPlaces rather than the ids.
 */
@file:JvmName("RDPlacePickerStateKt")

package org.welvitra.diary.core.presentation.screen.placePicker

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIPlace

fun PlacePickerViewState.toRD() = RDPlacePickerState(
    mode = mode.toRD(),
    latLgn = latLgn?.toRD(),
    selectedPlaces = uiSelectedPlaces.map { it.toRDUIPlace() },
    suggestions = suggestions.map { it.toRD() },
    searchKey = searchKey,
    toMoveToLatLgn = toMoveToLatLgn?.toRD(),
    toClearSearch = toClearSearch
).apply {
    // The base render flags are set after construction, outside the constructor; the view state's
    // toRenderContent becomes renderContent, and a null notification stays null.
    this.renderContent = this@toRD.toRenderContent
    this.finished = this@toRD.finished
    this.progressIndicatorShown = this@toRD.progressIndicatorShown
    this.progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
    this.showInAppNotification = this@toRD.showInAppNotification?.toRD()
}
