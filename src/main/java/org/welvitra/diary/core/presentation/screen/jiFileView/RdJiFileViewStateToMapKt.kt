/*
 * Flattens an RDJiFileViewState into a string-keyed map with one entry per field; null nested
 * objects map to null instead of being converted.
 */
package org.welvitra.diary.core.presentation.screen.jiFileView

import presentation.communication.renderData.toMap

fun RDJiFileViewState.toMap(): Map<String, Any?> = mapOf(
    "loading" to loading,
    "ui" to ui?.let { it.toMap() },
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.let { it.toMap() }
)
