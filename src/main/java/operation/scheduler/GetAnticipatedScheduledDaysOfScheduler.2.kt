package operation.scheduler

import component.schedule.EndPolicy
import component.schedule.RangedTimeframes
import component.schedule.getTimeframes

import entity.Entity
import entity.Goal
import entity.Habit
import entity.Scheduler
import entity.Task
import entity.Tracker

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.logException

fun List<DateTimeDate>.applyEndPolicy(endPolicy: EndPolicy): List<DateTimeDate> = when (endPolicy) {
    // A completion count cannot be checked from dates alone, so the list passes through unchanged.
    EndPolicy.NoEnding, is EndPolicy.CompletionCount -> this
    is EndPolicy.ByEndDate -> {
        val list = mutableListOf<DateTimeDate>()
        for (date in this) {
            // Stops at the first date after endDate, so the input must be ascending: dates 1, 2,
            // 5, 3 with endDate 4 give 1, 2.
            if (date <= endPolicy.endDate) list += date else break
        }
        list
    }
}

suspend fun Scheduler.getTimeFramesOfRangeAndParent(range: DateRange, repositories: Repositories): Pair<RangedTimeframes, Entity?> {
    // A DayTheme scheduler skips the parent lookup and reports no parent.
    if (this is Scheduler.DayTheme) return RangedTimeframes.single(range) to null
    val entity = repositories.getItem(parent)
    return when (entity) {
        is Habit -> RangedTimeframes.single(range)
        is Tracker -> RangedTimeframes.single(range)
        is Goal -> if (entity is Goal.Repeatable) entity.getTimeframes(range, repositories) else {
            RangedTimeframes.single(range)
        }
        is Task -> if (entity is Task.Repeatable) entity.getTimeframes(range, repositories) else RangedTimeframes.single(range)
        null -> RangedTimeframes.single(range)
        else -> {
            logException(IllegalArgumentException("GetAnticipatedScheduledDaysOfScheduler. Unsupported parent type: $entity"))
            RangedTimeframes.single(range)
        }
    } to entity
}
