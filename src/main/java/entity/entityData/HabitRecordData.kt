/*
 * Holds the editable fields of a habit record and builds them in two ways: a fresh record for a
 * habit on a given day, or a snapshot of an existing HabitRecord. copy_ hands EntityData callers
 * the data-class copy.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.Habit
import entity.resolveDayGoal
import entity.HabitRecord
import entity.support.EntityData
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.dateTimeNow

data class HabitRecordData(
        override var dateCreated: DateTime = dateTimeNow(),
        var habit: String,
        var dateConsume: DateTimeDate,
        var completions: Double,
        var completionsGoal: Int?
): EntityData<HabitRecord> {
    override fun copy_(): EntityData<HabitRecord> {
        return copy()
    }
    companion object {
        /**
         * Starts at zero completions and takes the goal from habit.resolveDayGoal for that date,
         * so the record stores the goal as it resolved when the record was created.
         */
        fun forHabitOfDate(habit: Habit, date: DateTimeDate) =
                HabitRecordData(dateCreated = dateTimeNow(), habit = habit.id, dateConsume = date, completions = 0.0, completionsGoal = habit.resolveDayGoal(date))
    }
}

fun HabitRecord.toData() = HabitRecordData(
        dateCreated = metaData.dateCreated,
        habit = this.habit,
        dateConsume = dateConsume,
        completions = completions,
        completionsGoal = completionsGoal
)
