/*
 * Flattens an `RDTrackerState` into a string-keyed map whose keys match the property names. Nested
 * render data goes through its own `toMap`.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import presentation.communication.renderData.toMap

fun RDTrackerState.toMap(): Map<String, Any?> {
    // Null nested values stay in the map as null entries, so every key is always present.
    return mapOf(
        "recordsViewId" to recordsViewId.toMap(),
        "tracker" to tracker?.toMap(),
        "topCalendarChart" to topCalendarChart?.toMap(),
        "charts" to charts.map { it.toMap() },
        "summations" to summations.map { it.toMap() },
        "statisticsRange" to statisticsRange.toMap(),
        "loadingCharts" to loadingCharts,
        "initialScope" to initialScope,
        "customTopCalendarChartConfigs" to customTopCalendarChartConfigs,
        "uiScope" to uiScope?.toMap(),
        "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
    )
}
