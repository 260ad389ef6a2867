/*
 * Converts the create-new-item view state into its render-data form, turning nested values into
 * render data with toRD.
 */
@file:JvmName("RDCreateNewItemStateKt")

package org.welvitra.diary.core.presentation.screen.createNewItem

import presentation.communication.renderData.toRD

fun CreateNewItemViewState.toRD(): RDCreateNewItemState {
    return RDCreateNewItemState(
        plannerLine = plannerLine?.toRD(),
        toRenderPlannerLine = toRenderPlannerLine,
        toSetDefaultTimeOfDay = toSetDefaultTimeOfDay?.toRD()
    ).apply { 
        // The inherited fields are set after construction, and this@toRD names the source view
        // state, not the new object.
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
