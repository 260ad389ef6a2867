/*
 * Converts the planner view state into its render-data snapshot. It maps the range and each plan
 * entry, then copies the base state's flags and notification onto the result.
 */
@file:JvmName("RDDaysPlannerStateKt")

package org.welvitra.diary.core.presentation.screen.daysPlanner

import presentation.communication.renderData.toRD

fun DaysPlannerViewState.toRD(): RDDaysPlannerState {
    val rd = RDDaysPlannerState(
            range = range.toRD(),
            rangePlan = rangePlan?.mapKeys { it.key.toRD() }?.mapValues { it.value.toRD() }
    )
    rd.renderContent = toRenderContent
    rd.finished = finished
    rd.progressIndicatorShown = progressIndicatorShown
    rd.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    rd.showInAppNotification = showInAppNotification?.toRD()
    return rd
}
