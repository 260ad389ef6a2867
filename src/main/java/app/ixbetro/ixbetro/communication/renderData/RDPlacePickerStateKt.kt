/*
 * Turns a PlacePickerViewState into an RDPlacePickerState, copying the flags as they are and
 * converting each nested place and the error.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerViewState

fun PlacePickerViewState.toRD(): RDPlacePickerState {
    // searchKey is flattened with toString, places keep their order, and a null current place,
    // pick result or error stays null.
    return RDPlacePickerState(
        loading = loading,
        searchStarted = searchStarted,
        currentPlace = currentPlace?.toRD(),
        places = places.map { it.toRD() },
        searchKey = searchKey.toString(),
        fireResult = fireResult,
        pickResult = pickResult?.toRD(),
        renderContent = renderContent,
        finished = finished,
        progressIndicatorShown = progressIndicatorShown,
        progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
        error = error?.toRD()
    )
}
