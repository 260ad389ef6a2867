/*
 * Models the rows of a timeline: a Day holding its habit and timeline records plus optional themes
 * and colour, a Month marker, and an EmptyDays span over a date range.
 */
package presentation

import entity.DayThemeInfo
import entity.support.ui.UIHabitRecord
import entity.support.ui.UITimelineRecord
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth

sealed class TimelineItem {
    data class Day(
        val date: DateTimeDate,
        val habits: List<UIHabitRecord>,
        val timelineRecords: List<UITimelineRecord>,
        val themes: List<DayThemeInfo> = listOf(),
        val primaryThemeColor: Color? = null // Primary theme color for the day
    ): TimelineItem() {
        /**
         * Themes and primary colour are not checked, so a day with only a theme still counts as
         * empty.
         */
        fun isEmpty(): Boolean {
            return habits.isEmpty() && timelineRecords.isEmpty()
        }
        companion object {
            /**
             * Builds a day with no habits, records or themes and a null colour, for which isEmpty
             * returns true.
             */
            fun empty(date: DateTimeDate): Day {
                return Day(date, listOf(), listOf())
            }
        }
    }
    data class Month(val month: DateTimeMonth): TimelineItem()
    data class EmptyDays(val range: DateRange): TimelineItem()
}
