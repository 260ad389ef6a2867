/*
 * Maps the planning calendar view state into its render-data counterpart field by field,
 * converting nested values with their own toRD, toRDEntity or toRDUITodoSection extensions and
 * copying the boolean flags unchanged.
 */
@file:JvmName("RDPlanningCalendarStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarViewState

fun PlanningCalendarViewState.toRD(): RDPlanningCalendarState {
    // A null detailItem or error stays null rather than being converted, and each list is mapped
    // element by element, keeping its order and size.
    return RDPlanningCalendarState(
        detailItem = this.detailItem?.toRDEntity(),
        selectedDate = this.selectedDate.toRD(),
        calendarFrom = this.calendarFrom.toRD(),
        calendarTo = this.calendarTo.toRD(),
        calendarRangeInfo = this.calendarRangeInfo.map { it.toRD() },
        noSpecifiedSections = this.noSpecifiedSections.map { it.toRDUITodoSection() },
        renderContent = this.renderContent,
        finished = this.finished,
        progressIndicatorShown = this.progressIndicatorShown,
        progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged,
        error = this.error?.toRD()
    )
}
