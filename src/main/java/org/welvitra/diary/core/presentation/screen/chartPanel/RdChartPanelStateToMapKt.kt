/*
 * Flattens chart panel render data into a string-keyed map, converting nested chart results, UI
 * configs and notification to maps and keeping nulls as null.
 */
@file:JvmName("RdChartPanelStateToMapKt")

package org.welvitra.diary.core.presentation.screen.chartPanel

import presentation.communication.renderData.toMap

fun RDChartPanelState.toMap() = mapOf(
        "chartResults" to chartResults?.map { it.toMap() },
        "uiConfigs" to uiConfigs?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
)
