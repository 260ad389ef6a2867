/*
 * Immutable holder pairing a habit with its record for the date, which may be null, and a count of
 * days since the start.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDUITodayHabit(
    val habit: RDUIHabit,
    val recordOfDate: RDUIHabitRecord?,
    val daysFromStart: Int
)
