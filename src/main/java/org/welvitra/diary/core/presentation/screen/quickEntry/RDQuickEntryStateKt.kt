/*
 * Copies a QuickEntryViewState into a new RDQuickEntryState and converts the child id and the
 * notification to their render-data forms.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import presentation.communication.renderData.toRD

fun QuickEntryViewState.toRD(): RDQuickEntryState = RDQuickEntryState(
    recentMediasViewId.toRD(),
    hasStoragePermission
).apply {
    renderContent = toRenderContent
    finished = this@toRD.finished
    progressIndicatorShown = this@toRD.progressIndicatorShown
    progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged

    // A null notification stays null and is not converted.
    showInAppNotification = this@toRD.showInAppNotification?.toRD()
}
