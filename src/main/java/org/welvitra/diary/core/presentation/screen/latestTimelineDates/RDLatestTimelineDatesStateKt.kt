/*
 * Converts the view state into its render-data snapshot, mapping each day and copying the base
 * ViewState flags.
 */
@file:JvmName("RDLatestTimelineDatesStateKt")

package org.welvitra.diary.core.presentation.screen.latestTimelineDates

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDDay

fun LatestTimelineDatesViewState.toRD(): RDLatestTimelineDatesState {
    return RDLatestTimelineDatesState(
            days = days.map { it.toRDDay() },
            numberOfDays = numberOfDays,
            loaded = loaded
    ).also {
        // This flag is read from toRenderContent, not from a field named renderContent.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        // A missing notification stays null.
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
