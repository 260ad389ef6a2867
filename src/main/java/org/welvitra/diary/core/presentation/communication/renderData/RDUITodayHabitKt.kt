/*
 * Builds render data from a UITodayHabit, converting the habit and, only when present, the record.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.habit.UITodayHabit

fun UITodayHabit.toRD(): RDUITodayHabit {
        return RDUITodayHabit(
                habit.toRDUIHabit(),
                recordOfDate?.toRDUIHabitRecord(),
                daysFromStart
        )
}
