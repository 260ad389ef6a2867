/*
 * Converts DayBlockSetupViewState into RDDayBlockSetupState; JvmName sets the Java-facing class
 * name for these top-level functions.
 */
@file:JvmName("RDDayBlockSetupStateKt")

package org.welvitra.diary.core.presentation.screen.dayBlockSetup

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUITimeBlockInfo

/**
 * Block info is converted only when present, else null; the render, finish, progress indicator and
 * notification fields are then copied onto the result.
 */
fun DayBlockSetupViewState.toRD() = RDDayBlockSetupState(blockInfo = if (blockInfo != null) blockInfo!!.toRDUITimeBlockInfo() else null).also {
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    it.showInAppNotification = showInAppNotification?.toRD()
}
