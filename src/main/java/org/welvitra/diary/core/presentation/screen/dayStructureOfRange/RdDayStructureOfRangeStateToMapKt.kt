/*
 * Flattens the render-data state into a string-keyed map: range, dates and structures become maps
 * through their own toMap, and flags pass through unchanged. Structure keys become maps too, and a
 * null notification gives a null entry.
 */
package org.welvitra.diary.core.presentation.screen.dayStructureOfRange

import presentation.communication.renderData.RDUIDayStructure
import presentation.communication.renderData.toMap

fun RDDayStructureOfRangeState.toMap(): Map<String, Any?> = mapOf<String, Any?>(
    "range" to range.toMap(),
    "loading" to loading,
    "structures" to structures.mapKeys { it.key.toMap() }
        .mapValues<Any?, RDUIDayStructure, Any?> { (_: Any?, value: RDUIDayStructure) ->
            value.toMap()
        },
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
)
