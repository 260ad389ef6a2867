/*
 * Flattens the render-data state into a string-keyed map, converting each day and the notification
 * through their own toMap.
 */
package org.welvitra.diary.core.presentation.screen.latestTimelineDates

import presentation.communication.renderData.toMap

/**
 * A null notification is kept as a null value under its key.
 */
fun RDLatestTimelineDatesState.toMap() = mapOf (
        "days" to days.map { it.toMap() },
        "numberOfDays" to numberOfDays,
        "loaded" to loaded,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to (showInAppNotification?.toMap())
)
