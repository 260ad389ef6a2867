/*
 * Flattens the render state into a string-keyed map, converting each block key and value to maps
 * and leaving the notification null when absent; mapKeys keeps the last entry if two keys convert
 * to equal maps.
 */
package org.welvitra.diary.core.presentation.screen.blocksOfTypeOfRange

import presentation.communication.renderData.toMap

fun RDBlocksOfTypeOfRangeState.toMap(): Map<String, Any?> {
    return mapOf(
            "blocks" to blocks.mapKeys { it.key.toMap() }.mapValues { it.value.toMap() },
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
}
