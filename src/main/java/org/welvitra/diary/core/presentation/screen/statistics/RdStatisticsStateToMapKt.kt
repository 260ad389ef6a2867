/*
 * Flattens RDStatisticsState into a string-keyed map with one entry per field, including the
 * inherited RDState flags.
 */
@file:JvmName("RdStatisticsStateToMapKt")

package org.welvitra.diary.core.presentation.screen.statistics

import presentation.communication.renderData.toMap

/**
 * Nested render data becomes maps through its own toMap; a missing timeline, planner or
 * notification gives a null value.
 */
fun RDStatisticsState.toMap(): Map<String, Any?> = mapOf(
            "range" to range.toMap(),
            "dateRange" to dateRange.toMap(),
            "loading" to loading,
            "timeline" to timeline?.toMap(),
            "planner" to planner?.toMap(),
            "dataChanged" to dataChanged,
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap(),
)
