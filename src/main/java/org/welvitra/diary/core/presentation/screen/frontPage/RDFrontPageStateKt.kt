/*
 * Builds an RDFrontPageState from a FrontPageViewState. Ids and bulletin items go through their
 * own toRD conversions, flags are copied unchanged, and the shared render fields are set on the
 * new object after it is constructed.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import presentation.communication.renderData.toRD

/**
 * The locals share the receiver's property names, so the annotation silences the shadowing
 * warnings this raises.
 */
@Suppress("NAME_SHADOWING")
fun FrontPageViewState.toRD(): RDFrontPageState {
    val timelineViewId = this.timelineViewId.toRD()
    val dashboardViewId = this.dashboardViewId.toRD()
    val onPickingEntries = this.onPickingEntries
    val onPickingEntriesToggled = this.onPickingEntriesToggled
    val queryTodosSuccess = this.queryTodosSuccess
    val todoEmpty = this.todoEmpty
    val sortDateCreatedDescending = this.sortDateCreatedDescending
    val bulletinItems = this.bulletinItems.map { it.toRD() }

    // Arguments are positional and must follow the constructor's parameter order, since swapping
    // two Boolean flags would still compile.
    return RDFrontPageState(
        timelineViewId,
        dashboardViewId,
        onPickingEntries,
        onPickingEntriesToggled,
        queryTodosSuccess,
        todoEmpty,
        sortDateCreatedDescending,
        bulletinItems
    ).apply {
        // Copy the shared render state from the view state
        this.renderContent = this@toRD.toRenderContent
        this.finished = this@toRD.finished
        this.progressIndicatorShown = this@toRD.progressIndicatorShown
        this.progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        // The safe call keeps a missing notification null instead of converting it.
        this.showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
