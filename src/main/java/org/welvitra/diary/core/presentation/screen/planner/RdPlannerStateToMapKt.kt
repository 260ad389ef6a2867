/*
 * Flattens planner render data into a string-keyed map, one key per property; a missing
 * notification gives a null entry rather than a missing key.
 */
package org.welvitra.diary.core.presentation.screen.planner

import presentation.communication.renderData.toMap

fun RDPlannerState.toMap(): Map<String, Any?> = mapOf(
        "placeHolder" to placeHolder,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
)
