/*
 * Flattens RDMediasState into a map with string keys, converting the nested media items and the
 * notification to maps.
 */
package org.welvitra.diary.core.presentation.screen.medias

import presentation.communication.renderData.toMap

/**
 * Each key mirrors a property name, and a missing notification stays as a null entry rather than
 * being left out.
 */
fun RDMediasState.toMap(): Map<String, Any?> = mapOf(
        "medias" to medias.map { it.toMap() },
        "loading" to loading,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
)
