/*
 * Converts the view state into render data, converting each date key and each block with its own
 * toRD; a null dateMap stays null.
 */
package org.welvitra.diary.core.presentation.screen.reschedulePlannerItems

import presentation.communication.renderData.toRD

fun ReschedulePlannerItemsViewState.toRD() = RDReschedulePlannerItemsState(
        dateMap = this.dateMap?.mapKeys { it.key.toRD() }?.mapValues { it.value.map { it.toRD() } }
).apply {
    // These inherited RDState fields are set in apply because the constructor takes only dateMap.
    renderContent = this@toRD.toRenderContent
    finished = this@toRD.finished
    progressIndicatorShown = this@toRD.progressIndicatorShown
    progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
    showInAppNotification = this@toRD.showInAppNotification?.toRD()

}
