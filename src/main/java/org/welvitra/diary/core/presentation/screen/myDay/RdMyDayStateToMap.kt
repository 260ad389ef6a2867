/*
 * Flattens an RDMyDayState into a string-keyed map, with nested values converted by their own
 * toMap.
 */
package org.welvitra.diary.core.presentation.screen.myDay

import presentation.communication.renderData.toMap

fun RDMyDayState.toMap(): Map<String, Any?> = mapOf(
    "scope" to scope?.toMap(),
    "days" to days.mapValues { it.value.toMap() },
    "loading" to loading,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
)
