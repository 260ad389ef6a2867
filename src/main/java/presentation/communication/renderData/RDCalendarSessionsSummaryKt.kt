/*
 * Maps a CalendarSessionsSummary into its serializable render data counterpart.
 */
@file:JvmName("RDCalendarSessionsSummaryKt")

package presentation.communication.renderData

import ui.CalendarSessionsSummary

/**
 * Copies each of the three counts unchanged and builds a new object on every call.
 */
fun CalendarSessionsSummary.toRD(): RDCalendarSessionsSummary {
    return RDCalendarSessionsSummary(
        total = this.total,
        thisWeek = this.thisWeek,
        upcoming = this.upcoming,
    )
}
