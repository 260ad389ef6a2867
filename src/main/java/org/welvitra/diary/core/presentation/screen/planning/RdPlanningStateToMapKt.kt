/*
 * Flattens an RDPlanningState into a map keyed by property name; a present notification is
 * converted by the aliased renderData toMap, and an absent one gives null.
 */
package org.welvitra.diary.core.presentation.screen.planning

import presentation.communication.renderData.toMap as toMapInAppNotification

fun RDPlanningState.toMap(): Map<String, Any?> = mapOf(
    "placeHolder" to placeHolder,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMapInAppNotification(),
)
