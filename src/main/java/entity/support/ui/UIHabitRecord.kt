/*
 * Turns a stored habit record into a display model. The extension function loads the record's
 * habit, returning null if it cannot be found. It then gets or creates the record's timeline info
 * and, only for a record dated today, computes streaks and completion percentage. The data class
 * carries these values next to the record and takes its title from the habit.
 */
package entity.support.ui

import data.Percentage

import entity.Habit
import entity.HabitRecord
import entity.support.UIOnTimelineInfo
import entity.support.toUI
import entity.toItem

import operation.habit.CalculateHabitPercentage
import operation.habit.CalculateHabitStreaks
import operation.timeline.GetOnTimelineInfoOfTimelineItem

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories

/**
 * todayStreaks and todayProgress stay null for any record not dated today.
 */
data class UIHabitRecord(
        override val entity: HabitRecord,
        override val onTimelineInfo: UIOnTimelineInfo?,
        val date: DateTimeDate,
        val daysFromStart: Int,
        val habit: Habit,
        val completions: Double,
        val completionsGoal: Int?,
        val todayStreaks: Int? = null,
        val todayProgress: Percentage?
) : UIEntity<HabitRecord>(entity, habit.title), UITimelineItem {

    /**
     * Read from the habit on every access, so it follows the habit's current title.
     */
    override val displayingTitle: String
        get() = habit.title
}

suspend fun HabitRecord.toUIHabitRecord(repositories: Repositories, detailed: Boolean = false): UIHabitRecord? {
    val habit = repositories.habits.getItem(this.habit) ?: return null
    // Timeline info is looked up, or created if missing, at midnight of the record's consume date,
    // using the habit's organizers.
    val onTimelineInfo = GetOnTimelineInfoOfTimelineItem(toItem(), repositories)
            .runOrCreateNew(this, habit.organizers, dateConsume.dateMidNight)
            .toUI(repositories)
    // streaks and progress are only calculated for today's record
    val todayStreaksAndProgress = if (dateConsume.isToday) {
        // Both values come back as one pair so a single null check covers them below.
        CalculateHabitStreaks(habit, repositories).run().toInt() to CalculateHabitPercentage(habit, repositories).run()
    } else null
    // daysFromStart adds one to daysCountToAbs, so it counts from 1. A count of 0 gives 1, and a
    // count of 3 gives 4.
    return UIHabitRecord(
            entity = this,
            onTimelineInfo = onTimelineInfo,
            date = dateConsume,
            daysFromStart = habit.dateStart.daysCountToAbs(dateConsume) + 1,
            habit = habit,
            completions = completions,
            completionsGoal = completionsGoal,
            todayStreaks = todayStreaksAndProgress?.first,
            todayProgress = todayStreaksAndProgress?.second
    )
}
