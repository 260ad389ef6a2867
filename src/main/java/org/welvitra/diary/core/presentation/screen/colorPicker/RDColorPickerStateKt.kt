/*
 * Converts the view state into its render snapshot. Each color goes through toRD, and the shared
 * base flags are copied onto the result.
 */
@file:JvmName("RDColorPickerStateKt")

package org.welvitra.diary.core.presentation.screen.colorPicker

import presentation.communication.renderData.toRD

fun ColorPickerViewState.toRD(): RDColorPickerState {
    return RDColorPickerState(
        hasFile = hasFile, favoriteColors = favoriteColors.map { it.toRD() }, colorsFromCover = colorsFromCover.map { it.toRD() }
    ).apply {
        renderContent = toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        // A null notification stays null; only a present one is converted.
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
