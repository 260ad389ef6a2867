/*
 * Converts a `TrackerViewState` into an `RDTrackerState` by mapping each field to its render-data
 * form. It then copies the shared rendering flags onto the result.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUITracker
import serializable.toSerializable
import entity.support.ui.UITracker

fun TrackerViewState.toRD(): RDTrackerState {
    return RDTrackerState(
        recordsViewId = recordsViewId.toRD(),
        tracker = (getInitializedUI() as UITracker?)?.toRDUITracker(),
        topCalendarChart = topCalendarChart?.toRD(),
        charts = charts.map { it.toRD() },
        summations = summations.map { it.toRD() },
        statisticsRange = statisticsRange.toRD(),
        loadingCharts = loadingCharts,
        initialScope = initialScope.toSerializable().stringify(),
        customTopCalendarChartConfigs = customTopCalendarChartConfigs?.toSerializable()?.stringify(),
        uiScope = uiScope?.toRD()
    ).also {
        // These `RDState` properties are not constructor parameters, so they are assigned on the
        // new instance inside `also`.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
