/*
 * Converts an items picker view state into its render-data form, copying flags and search key
 * unchanged.
 */
@file:JvmName("RDItemsPickerStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.presentation.feature.itemsPicker.ItemsPickerViewState

fun ItemsPickerViewState.toRD(): RDItemsPickerState {
	// Every suggestion and current item is cast to Entity before conversion, so any other element
	// type throws ClassCastException; a null error stays null.
	return RDItemsPickerState(
			renderContent = renderContent,
			finished = finished,
			progressIndicatorShown = progressIndicatorShown,
			progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
			error = error?.toRD(),
			searchKey = searchKey,
			suggestions = suggestions.map { (it as Entity).toRD() },
			current = current.map { (it as Entity).toRD() },
			updateCurrent = updateCurrent,
			showCreateAndAdd = showCreateAndAdd
	)
}
