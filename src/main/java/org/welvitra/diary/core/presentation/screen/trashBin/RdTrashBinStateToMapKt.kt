/*
 * Flattens an RDTrashBinState into a map with string keys, turning each trash item and the
 * optional notification into nested maps through their own toMap functions.
 */
package org.welvitra.diary.core.presentation.screen.trashBin

import presentation.communication.renderData.toMap

fun RDTrashBinState.toMap() = mapOf<String, Any?>(
        "trashItems" to trashItems.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
)
