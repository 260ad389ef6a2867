/*
 * Builds one day's timeline entry from the given records. Non-habit records go through
 * ExtractNonHabitTimelineRecords with the detail flag and optional filter. Habit records are
 * resolved one by one into UI habits. The supplied date is attached to the result unchanged and is
 * never used to select entries.
 */
package operation.timeline

import entity.TimelineRecord
import entity.support.ui.UIHabitRecord
import entity.support.ui.UITimelineRecord
import org.welvitra.diary.appcore.business.operation.habit.GetUIDateHabitFromHabitRecord
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import presentation.TimelineItem

class ExtractTimelineDayOfDay(
    val entries: List<TimelineRecord>,
    val date: DateTimeDate,
    val repositories: Repositories,
    val ignoreIfEmpty: Boolean = false,
    val detailed: Boolean = false,
    val ignoreHabitRecords: Boolean = false,
    val filter: ((UITimelineRecord) -> Boolean)? = null
): Operation {


    suspend fun run(): TimelineItem.Day? {

        val timelineItems = ExtractNonHabitTimelineRecords(entries, repositories, detailed, filter).run()
        // This check runs before the habit lookup, so a day holding only habit records yields null
        // when ignoreIfEmpty is set, and no repository calls are made for its habits.
        if (timelineItems.isEmpty() && ignoreIfEmpty) return null
        val habitItems = if (ignoreHabitRecords) emptyList() else getDayHabits(entries)
        return TimelineItem.Day(
            date = date,
            timelineRecords = timelineItems,
            habits = habitItems
        )
    }

    private suspend fun getDayHabits(entries: List<TimelineRecord>): List<UIHabitRecord> {
        // Records whose habit lookup returns null are dropped, and the rest are sorted by habit
        // order, highest first (orders 1, 3, 2 become 3, 2, 1).
        return entries
            .filterIsInstance<TimelineRecord.TimelineItem>()
            .map { it.timelineItem }
            .filter { it.model == HabitRecordModel }
            .mapNotNull { GetUIDateHabitFromHabitRecord(it.id, repositories, false).run() }
            .sortedByDescending { it.habit.order }
    }
}
