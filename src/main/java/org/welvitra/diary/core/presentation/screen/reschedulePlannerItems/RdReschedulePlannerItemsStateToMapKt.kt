/*
 * Flattens the render state into a string-keyed map, converting dates and blocks through their
 * toMap functions; a null dateMap or notification stays null.
 */
package org.welvitra.diary.core.presentation.screen.reschedulePlannerItems

import presentation.communication.renderData.toMap

fun RDReschedulePlannerItemsState.toMap() = mapOf(
        "dateMap" to dateMap?.mapKeys { it.key.toMap() }?.mapValues { it.value.map { it.toMap() } },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
)
