/*
 * Converts an RDRecentMediasState into a string-keyed map, passing plain fields through unchanged.
 */
package org.welvitra.diary.core.presentation.screen.recentMedias

import presentation.communication.renderData.toMap

fun RDRecentMediasState.toMap() = mapOf<String, Any?>(
        "medias" to medias.map { it.toMap() },
        "selectedMedias" to selectedMedias,
        "limit" to limit,
        "max" to max,
        "loading" to loading,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
)
