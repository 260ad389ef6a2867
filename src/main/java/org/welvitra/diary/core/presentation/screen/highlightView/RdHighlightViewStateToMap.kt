/*
 * Converts a highlight view state into a string-keyed map: nested highlight and notification
 * values go through their own toMap conversions, and the flags pass through unchanged.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import presentation.communication.renderData.toMap

/**
 * Every key is always present; a null highlight or notification stays a null entry because the
 * safe call skips toMap.
 */
fun RDHighlightViewState.toMap(): Map<String, Any?> = mapOf(
    "highlight" to highlight?.toMap(),
    "isLoading" to isLoading,
    "entityExists" to entityExists,
    "showAddCommentSheet" to showAddCommentSheet,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
)
