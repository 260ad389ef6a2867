/*
 * Describes when in a day an item happens: an exact start with an optional duration, a named
 * block, or all day. From that it derives display order and a point on a timeline.
 * calculateTimeOnTimeline prefers recorded time spent, then the planned start and duration, then
 * the end of the assigned block. Otherwise it falls back to the end of the day or the current
 * time. For today, any planned end later than now is capped at now.
 */
package entity

import com.soywiz.klock.TimeSpan
import support.LocalTime
import com.soywiz.klock.DateTime
import entity.support.getBlockOrNull
import entity.support.isZero
import entity.support.looselyCalculatedEnd
import entity.support.ui.UIDayBlock
import entity.support.ui.UITimeOfDay
import operation.schedule.GetDayStructure
import operation.timer.GetTimeSpentForPlannerItem
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.plusCappedAtEndOfDay

data class TimeOfDay internal constructor (
        val from: LocalTime?,
        val duration: TimeSpan?,
        val block: String?,
        val blockIndex: Int?) {

    companion object {
        fun allDay(duration: TimeSpan? = null, block: String? = null) = TimeOfDay(from = null, duration = duration, block = block, blockIndex = null)
        fun blockOrAllDay(block: String?) = TimeOfDay(from = null, block = block, duration = null, blockIndex = null)
        fun block(block: String, blockIndex: Int? = null) = TimeOfDay(from = null, block = block, duration = null, blockIndex = blockIndex)
        fun fromLocalTime(from: LocalTime, duration: TimeSpan? = null) = TimeOfDay(from = from, duration = duration, block = null, blockIndex = null)
    }
}

/**
 * All day means neither a start time nor a block is set, so a duration alone still counts as all
 * day.
 */
fun TimeOfDay.isAllDay() = from == null && block == null

fun UITimeOfDay.toAppropriateBlock(timeBlocks: List<UIDayBlock>): UIDayBlock? {
    if (block == null) return null
    return timeBlocks.find {
        // Matches on block id and yields null when no block is assigned or no listed block
        // matches.
        it.info.id == block!!.item.id
    }
}

fun <T> List<T>.sortedByUITimeOfDay(getTimeOfDay: (T) -> UITimeOfDay?): List<T> {
    return sortedBy {
        // Items without a start time sort as 23:59, after timed ones, and stable sorting keeps
        // their relative order.
        getTimeOfDay(it)?.from ?: LocalTime(23, 59)
    }
}

suspend fun ScheduledItem.Planner.CalendarSession.calculateTimeOnTimeline(date: DateTimeDate, repositories: Repositories): DateTime {
    val timeSpent = GetTimeSpentForPlannerItem(id, repositories).run()
    val timeOfDay = this.timeOfDay

    if (!timeSpent.isZero) {
        // Recorded sessions win over the plan: the latest loosely calculated session end is used.
        return timeSpent.sessions.map { it.looselyCalculatedEnd }.maxOf { it }
    } else {

        if (timeOfDay.from != null && timeOfDay.duration != null) {
            // planned end, but never later than now for today
            val possibleEnd = timeOfDay.from!!.plusCappedAtEndOfDay(timeOfDay.duration!!)
            // For example, from 10:00 for 90 minutes gives 11:30, but if the date is today and it
            // is now 11:00, 11:00 is used.
            return date.toDateTime(if (date.isToday && possibleEnd > LocalTime.now()) LocalTime.now() else possibleEnd)
        } else if (timeOfDay.from != null) {
            return date.toDateTime(timeOfDay.from!!)
        } else if (timeOfDay.block == null) {
            // has no Time of day planned --> set it the end of the day
            return date.toDateTime(LocalTime(23, 59))
        } else {
            // not having an actual timeOfDay --> calculate it from assigned time Block
            val dayStructure = GetDayStructure(repositories).runForDate(date)
            val block = dayStructure.getBlockOrNull(timeOfDay.block!!)
            // The block ends at the start of its last range plus that range's span, or null if
            // there are no ranges or the last range has no start.
            val endTimeOfBlock = block?.ranges?.lastOrNull()?.let { range ->
                range.start?.plusCappedAtEndOfDay(block!!.ranges.last().span)
            }
            // An unknown block or an unknown block end falls back to the current time, even for
            // dates other than today.
            return if (block == null || endTimeOfBlock == null) {
                return date.toDateTime(LocalTime.now())
            } else {
                date.toDateTime(if (date.isToday && endTimeOfBlock > LocalTime.now()) LocalTime.now() else endTimeOfBlock)
            }
        }
    }
}
