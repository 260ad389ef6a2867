/*
 * Converts a CalendarViewState into an RDCalendarState, converting nested date values through
 * their own toRD functions.
 */
package org.welvitra.diary.core.presentation.screen.calendar

import presentation.communication.renderData.toRD

fun CalendarViewState.toRD(): RDCalendarState {
     // dateInfos becomes rangeInfos, with each entry converted in order.
     val state = RDCalendarState(date = date.toRD(), updateMonthInfo = updateMonthInfo, rangeInfos = dateInfos.map { it.toRD() }, todosUpdated = todosUpdated, todosEmpty = todosEmpty)
     // The inherited flags are not constructor parameters, so they must be copied here or be lost.
     state.renderContent = this.renderContent
     state.finished = this.finished
     state.progressIndicatorShown = this.progressIndicatorShown
     state.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
     // A null error stays null.
     state.error = this.error?.toRD()
    return state
}
