/*
 * Holds the mutable state of the past/future calendar screen. Loaders report through gotMonths and
 * gotFocusedMonthData. Each of these overwrites only its own group of fields, then calls
 * renderContent, then returns this same instance. Because of that, month data and focused-month
 * data can arrive in either order without wiping each other.
 */
package org.welvitra.diary.core.presentation.screen.pastFutureCalendar

import business.data.search.OrganizerFilter

import component.pastFutureCalendar.PastFutureCalendarConfigs
import component.pastFutureCalendar.PastFutureCalendarDate

import entity.Scheduler
import entity.support.ui.UIScheduledItem

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.architecture.ViewState

/**
 * The nullable maps and the list stay null until their loader reports, while configs and
 * focusedMonth must be supplied at construction.
 */
class PastFutureCalendarViewState(
    var configs: PastFutureCalendarConfigs,
    var focusedMonth: DateTimeMonth,
    var focusedMonthSessions: Map<DateTimeDate, List<UIScheduledItem.Planner.CalendarSession>>? = null,
    var focusedMonthReminders: Map<DateTimeDate, List<UIScheduledItem.Planner.Reminder>>? = null,
    var months: Map<DateTimeMonth, List<PastFutureCalendarDate>>? = null,
    var objectiveSchedulers: List<Scheduler.CalendarSession>? = null,


) : ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Mutates in place rather than copying, and a null objectiveSchedulers clears any earlier
     * list.
     */
    fun gotMonths(configs: PastFutureCalendarConfigs,
                  months: Map<DateTimeMonth, List<PastFutureCalendarDate>>,
                  objectiveSchedulers: List<Scheduler.CalendarSession>?): PastFutureCalendarViewState {
        this.configs = configs
        this.months = months
        this.objectiveSchedulers = objectiveSchedulers
        renderContent()
        return this
    }

    fun gotFocusedMonthData(focusedMonth: DateTimeMonth,
                            focusedMonthSessions: Map<DateTimeDate, List<UIScheduledItem.Planner.CalendarSession>>,
                            focusedMonthReminders: Map<DateTimeDate, List<UIScheduledItem.Planner.Reminder>>,
                            filter: OrganizerFilter?): PastFutureCalendarViewState {
        // All three focused-month fields are assigned before renderContent runs, so it never sees
        // a new month paired with old sessions.
        this.focusedMonth = focusedMonth
        this.focusedMonthSessions = focusedMonthSessions
        this.focusedMonthReminders = focusedMonthReminders
        renderContent()
        return this
    }
}
