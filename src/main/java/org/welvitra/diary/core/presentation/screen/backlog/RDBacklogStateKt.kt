/*
 * Converts backlog view state into render data. The group type becomes its int value, each group
 * is converted, null groups stay null, and the shared view-state flags are copied onto the result.
 */
package org.welvitra.diary.core.presentation.screen.backlog

import presentation.communication.renderData.toRD
import serializable.intValue

fun BacklogViewState.toRD() = RDBacklogState(
    groupTypeInt = groupType.intValue,
    groups = groups?.map { it.toRD() }
).apply {
    // The source field is toRenderContent, not renderContent.
    renderContent = this@toRD.toRenderContent
    finished = this@toRD.finished
    progressIndicatorShown = this@toRD.progressIndicatorShown
    progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
    showInAppNotification = this@toRD.showInAppNotification?.toRD()
}
