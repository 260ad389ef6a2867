/*
 * Converts the edit state into render data by casting the persisted UI and data to planning-item
 * types and serializing the data to a string; a null value stays null.
 */
package org.welvitra.diary.core.presentation.screen.editPlanningItem

import entity.entityData.PlanningItemData
import entity.support.ui.UIPlanningItem
import org.welvitra.diary.core.presentation.communication.renderData.toRDUIPlanningItem
import serializable.toSerializable

fun EditPlanningItemViewState.toRD(): RDEditPlanningItemState = RDEditPlanningItemState(
        planningItem = (initializedPersistedUI as UIPlanningItem?)?.toRDUIPlanningItem(),
        data = (initializedPersistedData as PlanningItemData?)?.toSerializable()?.stringify(),
        notFoundOrDeleted = notFoundOrDeleted
).also {
    // The shared render flags aren't constructor parameters, so they are copied onto the new
    // object afterwards.
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
}
