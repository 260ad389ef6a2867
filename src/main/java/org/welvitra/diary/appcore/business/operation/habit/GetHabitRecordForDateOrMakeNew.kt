/*
 * Returns the habit record stored for a habit on the operation's date, or builds a new one from
 * HabitRecordData.forHabitOfDate when none exists; runWithHabitId first loads the habit by id.
 */
package org.welvitra.diary.appcore.business.operation.habit

import entity.Habit
import entity.HabitRecord
import entity.entityData.HabitRecordData
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getHabitRecordOfDate
import org.welvitra.diary.core.operation.Operation

class GetHabitRecordForDateOrMakeNew(val date: DateTimeDate, val repositories: Repositories): Operation {
    suspend fun runWithHabit(habit: Habit): HabitRecord {
        // The fallback cannot be null, so runWithHabit always returns a record.
        return repositories.getHabitRecordOfDate(habit.id, date) ?: HabitRecordData.forHabitOfDate(habit, date).toEntity(null, repositories)
    }

    suspend fun runWithHabitId(habitId: String): HabitRecord? {
        // An unknown habit id returns null before any record lookup.
        val habit = repositories.habits.getItem(habitId) ?: return null
        return runWithHabit(habit)
    }
}
