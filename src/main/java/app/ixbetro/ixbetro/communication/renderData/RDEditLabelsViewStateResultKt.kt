/*
 * Converts an edit-labels result into render data, mapping both lists item by item.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.presentation.feature.editLabels.EditLabelsViewState

fun EditLabelsViewState.Result.toRD(): RDEditLabelsViewStateResult {
    // Each item is cast to Entity first, so any item of another type throws ClassCastException and
    // the whole conversion fails.
    return RDEditLabelsViewStateResult(
        toAdd = toAdd.map { (it as Entity).toRD() },
        toRemove = toRemove.map { (it as Entity).toRD() }
        )
}
