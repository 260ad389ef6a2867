/*
 * Flattens render data into a string-keyed map. Dates and the notification are converted with
 * their own toMap, and null values stay null.
 */
package org.welvitra.diary.core.presentation.screen.daysOfTheme

import presentation.communication.renderData.toMap

fun RDDaysOfThemeState.toMap() = mapOf(
    "dates" to dates?.map { it.toMap() },
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
)
