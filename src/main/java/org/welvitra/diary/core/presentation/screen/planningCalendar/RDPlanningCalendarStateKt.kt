/*
 * Converts the mutable view state into an RDPlanningCalendarState snapshot. It maps each field and
 * each list element through its render-data converter. Both lists are rebuilt with map, so they
 * are new lists.
 */
package org.welvitra.diary.core.presentation.screen.planningCalendar

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDEntity
import presentation.communication.renderData.toRDUITodoSection

fun PlanningCalendarViewState.toRD(): RDPlanningCalendarState {
        return RDPlanningCalendarState(
                detailItem = getDetailItem()?.toRDEntity(),
                selectedDate = selectedDate.toRD(),
                calendarFrom = calendarFrom.toRD(),
                calendarTo = calendarTo.toRD(),
                calendarRangeInfo = calendarRangeInfo.map { it.toRD() },
                noSpecifiedSections = noSpecifiedSections.map { it.toRDUITodoSection() }
        ).also {
                // These RDState flags are not constructor parameters, so they are copied in
                // also{}. If one is left out, the snapshot keeps the RDState default for it. A
                // null error stays null.
                it.renderContent = renderContent
                it.finished = finished
                it.progressIndicatorShown = progressIndicatorShown
                it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
                it.error = error?.toRD()
        }
}
