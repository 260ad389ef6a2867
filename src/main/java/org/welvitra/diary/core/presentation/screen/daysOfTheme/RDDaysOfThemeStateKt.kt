/*
 * Converts the view state to render data. Each date is mapped through toRD and a null list stays
 * null. The base flags are copied from the view state onto the result.
 */
package org.welvitra.diary.core.presentation.screen.daysOfTheme

import presentation.communication.renderData.toRD

fun DaysOfThemeViewState.toRD() = RDDaysOfThemeState(
    dates = dates?.map { it.toRD() }
).apply {
    renderContent = this@toRD.toRenderContent
    finished = this@toRD.finished
    progressIndicatorShown = this@toRD.progressIndicatorShown
    progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
    showInAppNotification = this@toRD.showInAppNotification?.toRD()
}
