/*
 * Saves missing sessions for flexible schedulers when themes or blocks are added on today's date.
 * Auto-scheduling schedulers are first filtered to those whose next flexible instance is anchored
 * after the date by an added theme or block. Each candidate is then checked concurrently: occursOn
 * re-anchors its state to the previous day, and the projected days decide whether it falls on the
 * date. Sessions are saved only for candidates that pass, and the results are concatenated.
 */
package operation.planning

import entity.ScheduledItem
import entity.Scheduler
import entity.support.calendarPin.nextInstanceDateOrNull
import entity.support.calendarPin.withNextInstance
import entity.support.dateScheduler.AnticipatingItemDate
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.withAfter
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import operation.SaveMissingScheduledItemSessions
import operation.scheduler.GetAnticipatedScheduledDaysOfScheduler
import operation.scheduler.GetAutoSchedulingSchedulers
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SaveMissingFlexibleSessionsForDate(
    val addedThemes: Set<String>,
    val addedBlocks: Set<String>,
    val date: DateTimeDate,
    val repositories: Repositories
) : Operation {

    suspend fun run(): List<ScheduledItem> {
        // Only today's date is handled; any other date yields an empty list without reading
        // repositories.
        if (date != DateTimeDate.today()) return emptyList()
        // With nothing added, no theme or block anchor can match, so the lookup is skipped.
        if (addedThemes.isEmpty() && addedBlocks.isEmpty()) return emptyList()

        // Filtering before launching coroutines keeps the concurrent work to matching schedulers
        // only.
        val candidates = GetAutoSchedulingSchedulers(repositories).run().filter { it.consumedFlexibleAnchorMatchesAdded() }
        // coroutineScope returns only after every async child completes, and a failure in one
        // child propagates out of run.
        return coroutineScope {
            candidates.map { scheduler ->
                async {
                    if (scheduler.occursOn(date)) {
                        val anticipation = AnticipatingItemDate(date)
                        SaveMissingScheduledItemSessions(listOf(anticipation), scheduler, repositories).run()
                    } else {
                        emptyList()
                    }
                }
            }.awaitAll().flatten()
        }
    }

    // True when the scheduler's next flexible instance is anchored to [date] by a theme or block that was just added.
    private fun Scheduler.consumedFlexibleAnchorMatchesAdded(): Boolean {
        // A null or non-flexible next instance never qualifies.
        val flexible = state.nextInstanceDateOrNull as? SchedulingDate.Date.Flexible ?: return false
        if (flexible.after != date) return false
        // Only theme and block anchors can match; the three day-count variants always return
        // false.
        return when (flexible) {
            is SchedulingDate.Date.Flexible.DayOfTheme -> addedThemes.contains(flexible.theme)
            is SchedulingDate.Date.Flexible.DayWithBlock -> addedBlocks.contains(flexible.block)
            is SchedulingDate.Date.Flexible.DaysAfterLastStart -> false
            is SchedulingDate.Date.Flexible.DaysAfterLastEnd -> false
            is SchedulingDate.Date.Flexible.DaysSinceStart -> false
        }
    }

    // Re-anchors the flexible instance to the day before [date] and checks whether it would then fall on [date].
    private suspend fun Scheduler.occursOn(date: DateTimeDate): Boolean {
        val flexible = state.nextInstanceDateOrNull as? SchedulingDate.Date.Flexible ?: return false
        // For a date of the 10th, the anchor becomes the 9th, so the next instance may land on the
        // 10th itself.
        val scheduler = this.update(repositories) {
            state = state.withNextInstance(flexible.withAfter(date.dateBefore))
        }
        // The range covers just the one day, so any returned day on that date means the scheduler
        // occurs there.
        val scheduledDays = GetAnticipatedScheduledDaysOfScheduler(scheduler, repositories).runForRange(DateRange(date, date))
        return scheduledDays.any { it.date == date }
    }

}
