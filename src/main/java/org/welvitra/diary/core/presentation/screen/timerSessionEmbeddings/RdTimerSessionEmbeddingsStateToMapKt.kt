/*
 * Flattens the render state into a string-keyed map, turning each session and the notification
 * into nested maps, while a null session list or notification stays null.
 */
package org.welvitra.diary.core.presentation.screen.timerSessionEmbeddings

import presentation.communication.renderData.toMap

fun RDTimerSessionEmbeddingsState.toMap(): Map<String, Any?> = mapOf(
    "sessions" to sessions?.map { it.toMap() },
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap(),
)
