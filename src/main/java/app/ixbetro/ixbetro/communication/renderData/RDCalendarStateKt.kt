/*
 * Converts the calendar view state into its RD counterpart field by field.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarViewState

fun CalendarViewState.toRD(): RDCalendarState {
    // dateInfos becomes rangeInfos in the same order; a null error stays null, and any other error
    // is converted with its own toRD.
    return RDCalendarState(
            date = date.toRD(),
            updateMonthInfo = updateMonthInfo,
            rangeInfos = dateInfos.map { it.toRD() },
            todosUpdated = todosUpdated,
            todosEmpty = todosEmpty,
            renderContent = renderContent,
            finished = finished,
            progressIndicatorShown = progressIndicatorShown,
            progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
            error = error?.toRD()
    )
}
