/*
 * Converts the label-editing view state into render data, mapping each list item by item and
 * converting any error.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.presentation.feature.editLabels.EditLabelsViewState

fun EditLabelsViewState.toRD(): RDEditLabelsState {
  // Every resultLabels item must be an Entity or the cast throws, and the result is read through
  // getResult().
  return RDEditLabelsState(
    existingLabels = existingLabels.map { it.toRDUIDetailItem() },
    resultLabels = resultLabels.map { (it as Entity).toRD() },
    searchKey = searchKey,
    labelSuggestions = labelSuggestions.toRD(),
    
    result = getResult().toRD(),
    renderContent = renderContent,
    finished = finished,
    progressIndicatorShown = progressIndicatorShown,
    progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
    error = error?.toRD()
  )
}
