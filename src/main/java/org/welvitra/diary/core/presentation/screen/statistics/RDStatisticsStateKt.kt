/*
 * Builds RDStatisticsState from a StatisticsViewState. Screen fields pass through the constructor,
 * each converted by its own toRD, and the flags shared by every render state are copied in an
 * apply block.
 */
@file:JvmName("RDStatisticsStateKt")

package org.welvitra.diary.core.presentation.screen.statistics

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDBounded

fun StatisticsViewState.toRD() : RDStatisticsState {
    // Reads each nullable statistic once into a local, so the null check and the conversion see
    // the same value.
    val timelineStatistics = timelineStatistics
    val plannerStatistics = plannerStatistics
    return RDStatisticsState(
            range = range.toRDBounded(),
            dateRange = dateRange.toRD(),
            loading = loading,
            timeline = timelineStatistics?.toRD(),
            planner = plannerStatistics?.toRD(),
            dataChanged = dataChanged,
    ).apply {
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
