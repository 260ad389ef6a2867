/*
 * Converts the view state to RDScheduleHabitState by converting the date and each planner item; a
 * null list stays null.
 */
package org.welvitra.diary.core.presentation.screen.scheduleHabit

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIPlannerItem

fun ScheduleHabitViewState.toRD() : RDScheduleHabitState {
    return RDScheduleHabitState(
            habit,
            date.toRD(),
            fromUnscheduledScheduler?.map { it.toRDUIPlannerItem()}
    ).apply {
        // These fields are set after construction because they are not constructor parameters;
        // renderContent takes the value of toRenderContent.
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
