/*
 * Builds RangedTimeframes, a current date range plus a list of other ranges, for repeatable goals
 * and tasks. Each frame starts on an instance date and ends where the scheduling span says, which
 * may be infinite. Both builders widen the requested range back to the earliest known start before
 * asking for instance dates. They then map each instance date to a range. The task builder
 * branches on its stage: an active stage supplies the current frame, while a pending stage first
 * resolves its next start to an actual day and puts every frame into others.
 */
package component.schedule

import operation.scheduler.GetActualDateFromSchedulingDate
import entity.Goal
import entity.Task
import entity.support.TaskStage
import entity.support.from
import entity.support.to
import entity.support.dateScheduler.toConcreteDate
import entity.support.objective.currentSnapshotRange
import entity.support.objective.isActive
import entity.support.objective.schedulingSpan
import entity.support.objective.toRepeat
import operation.scheduler.countRepeatingTaskInstances
import operation.scheduler.getRepeatingTaskSpanStartingDatesOfRange
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.weekStart
import value.getEndDateOrInfinite
import value.getEndDateOrNull

/**
 * Empty only when there is no current frame and others has no entries.
 */
fun RangedTimeframes.isEmpty() = current == null && others.isEmpty()

val RangedTimeframes.allTimeframes: List<DateRange> get() =
    if (current == null) {
        others
    } else {
        listOf(current) + others
    }

/**
 * Only an active goal state yields frames; any other state returns the empty value.
 */
suspend fun Goal.Repeatable.getTimeframes(range: DateRange, repositories: Repositories): RangedTimeframes {
    return if (state.isActive()) {
        // The checked range never starts after the snapshot start. For example, a request from the
        // 10th with a snapshot from the 3rd is checked from the 3rd, and the request's end is
        // kept.
        val rangeToCheck = range.copy(from = minOf(range.from, repeat.currentSnapshotRange.from))
        val datesOfRange = getInstanceDatesOfRange(
            repeatDays = repeat.toRepeat(),
            range = rangeToCheck,
            startingDate = repeat.currentSnapshotRange.from,
            endingDate = repeat.currentSnapshotRange.to,
            span = repeat.schedulingSpan,
            weekStart = repositories.weekStart,
            exclusions = emptyMap(),
            getInstanceDatesOfRange = { throw UnsupportedOperationException("Goal.Repeatable does not support getInstanceDatesOfRange") },
            emptyList<DateTimeDate>()
        )
        // Each instance date becomes a range that ends where the scheduling span ends from that
        // date.
        val timeframes = datesOfRange.map {
            DateRange(it, repeat.schedulingSpan.getEndDateOrInfinite(it))
        }
        // The current frame is the whole snapshot range, not a single instance.
        RangedTimeframes(DateRange(repeat.currentSnapshotRange.from, repeat.currentSnapshotRange.to), timeframes)
    } else {
        RangedTimeframes.empty()
    }
}

suspend fun Task.Repeatable.getTimeframes(range: DateRange, repositories: Repositories): RangedTimeframes {
    return when (val currentStage = stage) {
        is TaskStage.Repeatable.Active -> {
            // With no repeat there is only the current frame. If the stage has no end, its end is
            // taken from the span, counted from the stage start.
            if (repeat == null) {
                RangedTimeframes(DateRange(currentStage.start, currentStage.end ?: schedulingSpan.getEndDateOrInfinite(currentStage.start)))
            } else {
                // The check range is widened back to the stage start, just as the goal version
                // widens it to the snapshot start.
                val rangeToCheck = range.copy(from = minOf(range.from, currentStage.start))
                val span = schedulingSpan
                // The stage start and its end are passed in as the last instance. Both callbacks
                // query the repositories by this task's id.
                val datesOfRange = repeat.getInstanceDatesOfRange(
                    range = rangeToCheck,
                    lastInstance = currentStage.start,
                    lastInstanceEnd = currentStage.end ?: span.getEndDateOrInfinite(currentStage.start),
                    schedulingSpan = schedulingSpan,
                    weekStart = repositories.weekStart,
                    getEvents = { repositories.getRepeatingTaskSpanStartingDatesOfRange(id, it) },
                    getItemConsideredCompletedCount = { repositories.countRepeatingTaskInstances(id) },
                    repositories = repositories,
                )
                val timeframes = datesOfRange.map {
                    DateRange(it, span.getEndDateOrInfinite(it))
                }
                RangedTimeframes(DateRange(currentStage.start, currentStage.end ?: span.getEndDateOrInfinite(currentStage.start)), timeframes)
            }
        }
        is TaskStage.Repeatable.Pending -> {
            val nextStart = currentStage.nextStart
            // Turns the pending next start into an actual day, with no scheduler or timeframe
            // start. The repeat's exclusions apply, or none when there is no repeat.
            val firstTimeframeDay = GetActualDateFromSchedulingDate(
                schedulingDate = nextStart,
                timeframeStart = null,
                scheduler = null,
                nonSchedulerExclusions = repeat?.exclusions ?: emptyList(),
                repositories = repositories
            ).run()
            // With no actual day there are no frames at all.
            if (firstTimeframeDay == null) {
                RangedTimeframes.empty()
            } else {
                val span = schedulingSpan
                if (repeat == null) {
                    // A pending stage never sets current, so every frame goes into others.
                    RangedTimeframes(null, listOf(DateRange(firstTimeframeDay, span.getEndDateOrInfinite(firstTimeframeDay))))
                } else {
                    val rangeToCheck = range.copy(from = minOf(range.from, firstTimeframeDay))
                    // When the span gives no end date, the last instance end falls back to the
                    // infinite end.
                    val endDate = span.getEndDateOrNull(firstTimeframeDay)
                    val datesOfRange = repeat.getInstanceDatesOfRange(
                        range = rangeToCheck,
                        lastInstance = firstTimeframeDay,
                        lastInstanceEnd = endDate ?: span.getEndDateOrInfinite(firstTimeframeDay),
                        schedulingSpan = span,
                        weekStart = repositories.weekStart,
                        getEvents = { repositories.getRepeatingTaskSpanStartingDatesOfRange(id, it) },
                        getItemConsideredCompletedCount = { repositories.countRepeatingTaskInstances(id) },
                        repositories = repositories,
                    )
                    val timeframes = datesOfRange.map {
                        DateRange(it, span.getEndDateOrInfinite(it))
                    }
                    // The first resolved day's frame is put ahead of the computed ones.
                    RangedTimeframes(null,
                        listOf(DateRange(firstTimeframeDay, span.getEndDateOrInfinite(firstTimeframeDay))) + timeframes
                    )
                }
            }
        }
        else -> RangedTimeframes.empty()
    }
}
