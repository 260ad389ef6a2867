/*
 * Render-data holder pairing a habit with its optional record for one date.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUITodayHabit(
        val habit: RDUIHabit,
        val recordOfDate: RDUIHabitRecord?,
        val daysFromStart: Int,
)
