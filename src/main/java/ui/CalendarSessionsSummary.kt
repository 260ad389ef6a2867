/*
 * Immutable counts of sessions: total, this week, and upcoming.
 */
package ui

data class CalendarSessionsSummary(
    val total: Int,
    val thisWeek: Int,
    val upcoming: Int
)
