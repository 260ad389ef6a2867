/*
 * Flattens the render snapshot into a string-keyed map. Each nested color and the optional
 * notification are turned into maps as well.
 */
@file:JvmName("RdColorPickerStateToMapKt")

package org.welvitra.diary.core.presentation.screen.colorPicker

import presentation.communication.renderData.toMap

fun RDColorPickerState.toMap(): Map<String, Any?> {
    return mapOf(
        "hasFile" to hasFile,
        "favoriteColors" to favoriteColors.map { it.toMap() },
        "colorsFromCover" to colorsFromCover.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
