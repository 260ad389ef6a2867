/*
 * Brings an auto-scheduling scheduler up to date with today by writing the sessions it should
 * already have produced and then moving its stored state forward. `run` picks a path by the
 * scheduler's current state. A single-timeframe active scheduler is checked for a missing parent
 * or pinned content and then caught up directly. A multiple-timeframes scheduler first has its
 * state reconciled with its parent repeatable task or goal, is re-read from the repository, and is
 * caught up only if it is then Active. Both catch-up paths gather anticipated dates from a recent
 * window, save missing sessions for them, and feed those dates into `updateDateSchedulerState`,
 * which computes and persists the next state.
 */
package operation.scheduler

import component.architecture.leftOrNull
import component.schedule.RepeatSchedule
import component.schedule.getNextSchedulingDate
import entity.Entity
import entity.Goal
import entity.Scheduler
import entity.Task
import entity.itemSpan
import entity.support.to
import entity.support.Item
import entity.support.TaskStage
import entity.support.timeframeId
import entity.support.timeframeOrNull
import entity.support.getTo
import entity.support.calendarPin.AutoSchedulingState
import entity.support.calendarPin.nextInstanceDateOrNull
import entity.support.calendarPin.timeframeOrNull
import entity.support.dateScheduler.AnticipatingItemDate
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.join
import entity.support.dateScheduler.withAfter
import entity.support.objective.GoalState
import entity.support.objective.currentSnapshotRange
import operation.SaveMissingScheduledItemSessions
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.platform.formatForId
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import utils.toSchedulingDate
import kotlin.comparisons.maxOf

/**
 * Catches a scheduler up to today: spawns missing sessions for the recently anticipated dates
 * and advances the scheduler's [AutoSchedulingState].
 *
 * A single-timeframe scheduler whose parent or pinned content is gone is deactivated.
 * A multiple-timeframes scheduler first has its state aligned with its parent repeatable
 * task or goal before being scheduled.
 */
class ScheduleSchedulerToToday(
    val scheduler: Scheduler,
    val repositories: Repositories,
    val preferences: Preferences
) : Operation {

    /**
     * Holds the size of the catch-up window in days.
     */
    companion object {
        /**
         * Anticipated dates more than this many days before today are not caught up; with 14, the
         * window runs from today minus 14 days through today.
         */
        const val IGNORE_IF_OLDER_THAN_DAYS_BEFORE_TODAY = 14
    }

    /**
     * Only `SingleTimeframe.Active` and the `MultipleTimeframes` states are acted on; any other
     * state leaves the scheduler untouched. Each path makes at most one `updateSchedulerState`
     * call before any re-read, because that helper always builds from the constructor's
     * `scheduler` snapshot.
     */
    suspend fun run() {
        when (val before = scheduler.state) {
            is AutoSchedulingState.SingleTimeframe.Active -> {
                // An orphan is deactivated without spawning sessions, so no items are created for
                // content that can no longer be loaded.
                if (isOrphaned()) {
                    updateSchedulerState(AutoSchedulingState.SingleTimeframe.Inactive)
                    loge { "ScheduleSchedulerToToday: deactivated orphan scheduler ${scheduler.id} (parent or pinned content missing)" }
                } else {
                    // The active state's next instance date is where the catch-up starts.
                    spawnAndUpdate(before.nextInstanceDate)
                }
            }
            is AutoSchedulingState.MultipleTimeframes -> {
                // A parent that is neither a repeatable task nor a repeatable goal, including one
                // that fails to load, falls through to the `else` branch and deactivates the
                // scheduler.
                val parentTask = repositories.getItem(scheduler.parent)
                when (parentTask) {
                    is Task.Repeatable -> {
                        // Active and Pending task stages align the scheduler with the stage's
                        // timeframe; Paused and Finalized stages wind it down.
                        when (val before = parentTask.stage) {
                            is TaskStage.Repeatable.Active,
                            is TaskStage.Repeatable.Pending -> {
                                // May be null; the Active and Pending scheduler branches below
                                // assert it non-null when they switch to Active.
                                val timeframe = before.timeframeOrNull
                                // The cast holds because the outer branch already matched
                                // `MultipleTimeframes`.
                                when (val beforeState = scheduler.state as AutoSchedulingState.MultipleTimeframes) {
                                    is AutoSchedulingState.MultipleTimeframes.Active -> {
                                        //case: stage is TSActive, state is STActive, timeframe is the same, then do nothing
                                        if (beforeState.timeframe != timeframe) {
                                            //case: stage is TSActive, state is STActive, timeframe is different, update state timeframe, perTimeframeStartingDate is the same, start checking
                                            updateSchedulerState(AutoSchedulingState.MultipleTimeframes.Active(nextInstanceDate = scheduler.perTimeframeStartingDate, timeframe = timeframe!!))
                                        }
                                    }
                                    is AutoSchedulingState.MultipleTimeframes.Pending -> {
                                        //case: stage is TSActive, state is STPending, timeframe missing or different, update schedulerState timeframe, perTimeframeStartingDate is the same, start checking
                                        if (timeframe == null || timeframe != beforeState.timeframe) {
                                            // On a timeframe change the scheduler restarts at
                                            // `perTimeframeStartingDate`, so the catch-up below
                                            // begins from the start of the new timeframe.
                                            updateSchedulerState(AutoSchedulingState.MultipleTimeframes.Active(nextInstanceDate = scheduler.perTimeframeStartingDate, timeframe = timeframe!!))
                                        }
                                    }
                                    is AutoSchedulingState.MultipleTimeframes.Inactive -> {
                                        //case: stage is TSActive, state is STInactive, do nothing
                                    }
                                }
                            }
                            is TaskStage.Repeatable.Paused,
                            is TaskStage.Repeatable.Finalized -> {
                                // Both Paused and Finalized stages reach this branch, so an Active
                                // scheduler is deactivated for a paused task as well.
                                val beforeState = scheduler.state as AutoSchedulingState.MultipleTimeframes
                                // A Pending scheduler goes Inactive only for a Finalized task; for
                                // a Paused task it stays Pending but loses its timeframe.
                                when (beforeState) {
                                    is AutoSchedulingState.MultipleTimeframes.Active -> {
                                        //case: stage is TSFinalized, state is STActive, update schedulerState inactive
                                        updateSchedulerState(AutoSchedulingState.MultipleTimeframes.Inactive)
                                    }
                                    is AutoSchedulingState.MultipleTimeframes.Pending -> {
                                        //case: state is STPending, finalized stage makes it inactive, paused stage keeps it pending without timeframe
                                        when (before) {
                                            is TaskStage.Repeatable.Finalized -> updateSchedulerState(AutoSchedulingState.MultipleTimeframes.Inactive)
                                            else -> updateSchedulerState(AutoSchedulingState.MultipleTimeframes.Pending(timeframe = null))
                                        }
                                    }
                                    is AutoSchedulingState.MultipleTimeframes.Inactive -> {
                                        //case: stage is TSFinalized, state is STInactive, do nothing
                                    }
                                }
                            }
                        }
                        // Runs on every path, even when no state was changed above; it re-reads
                        // the scheduler and spawns nothing unless the stored state is Active.
                        multiFrameScheduleAndUpdateSchedulerStateIfNeeded()
                    }
                    is Goal.Repeatable -> {
                        // For a goal, the timeframe comes from the current snapshot range of its
                        // repeat, not from a task stage.
                        when (val parentState = parentTask.state) {
                            is GoalState.Repeatable.Active -> {
                                // The snapshot range's timeframe id is compared against the
                                // scheduler's stored timeframe below.
                                val timeframe = parentTask.repeat.currentSnapshotRange.timeframeId
                                // The cast holds because the outer branch already matched
                                // `MultipleTimeframes`.
                                when (val beforeState = scheduler.state as AutoSchedulingState.MultipleTimeframes) {
                                    is AutoSchedulingState.MultipleTimeframes.Active -> {
                                        //case: stage is TSActive, state is STActive, timeframe is the same, then do nothing
                                        if (beforeState.timeframe != timeframe) {
                                            //case: stage is TSActive, state is STActive, timeframe is different, update state timeframe, perTimeframeStartingDate is the same, start checking
                                            updateSchedulerState(AutoSchedulingState.MultipleTimeframes.Active(nextInstanceDate = scheduler.perTimeframeStartingDate, timeframe = timeframe))
                                        }
                                    }
                                    is AutoSchedulingState.MultipleTimeframes.Pending -> {
                                        // start from the day after the current snapshot range, identified by that day
                                        val startingDate = parentTask.repeat.currentSnapshotRange.to.plusDays(1)
                                        // Unlike the Active branch, a Pending scheduler starts the
                                        // day after the snapshot range ends and uses that day's id
                                        // as its timeframe; for a range ending on day D, both the
                                        // next instance date and the timeframe come from day D+1.
                                        updateSchedulerState(AutoSchedulingState.MultipleTimeframes.Active(nextInstanceDate = startingDate.toSchedulingDate() as SchedulingDate.Date, timeframe = startingDate.formatForId()))
                                    }
                                    is AutoSchedulingState.MultipleTimeframes.Inactive -> {
                                        //case: stage is TSActive, state is STInactive, do nothing
                                    }
                                }
                            }
                            is GoalState.Repeatable.Finalized,
                            GoalState.Repeatable.Inactive-> {
                                // Reached for both a Finalized and an Inactive goal.
                                val beforeState = scheduler.state as AutoSchedulingState.MultipleTimeframes
                                // An Active scheduler is always deactivated here, while a Pending
                                // one is deactivated only when the goal is Finalized; an Inactive
                                // goal leaves a Pending scheduler as it is.
                                when (beforeState) {
                                    is AutoSchedulingState.MultipleTimeframes.Active -> {
                                        //case: stage is TSFinalized, state is STActive, update schedulerState inactive
                                        updateSchedulerState(AutoSchedulingState.MultipleTimeframes.Inactive)
                                    }
                                    is AutoSchedulingState.MultipleTimeframes.Pending -> {
                                        //case: stage is TSFinalized, state is STPending, update schedulerState inactive
                                        if (parentState is GoalState.Repeatable.Finalized) {
                                            // Only the Finalized goal state ends a pending
                                            // scheduler.
                                            updateSchedulerState(AutoSchedulingState.MultipleTimeframes.Inactive)
                                        }
                                    }
                                    is AutoSchedulingState.MultipleTimeframes.Inactive -> {
                                        //case: stage is TSFinalized, state is STInactive, do nothing
                                    }
                                }
                            }
                        }
                        // Same catch-up as for tasks, run after any state change above has been
                        // saved.
                        multiFrameScheduleAndUpdateSchedulerStateIfNeeded()
                    }
                    else -> {
                        // Covers a parent of any other type and a parent that could not be loaded.
                        updateSchedulerState(AutoSchedulingState.MultipleTimeframes.Inactive)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Works from the stored copy rather than the constructor's `scheduler`, so a state saved
     * earlier in `run` is what gets scheduled.
     */
    private suspend fun multiFrameScheduleAndUpdateSchedulerStateIfNeeded() {
        // Re-read the scheduler: the state may have just been updated above.
        val current = repositories.schedulers.getItem(scheduler.id) ?: return
        // A scheduler that can no longer be loaded ends the catch-up without any effect.
        val currentState = current.state
        // Pending and Inactive schedulers have no next instance date, so nothing is spawned for
        // them.
        if (currentState !is AutoSchedulingState.MultipleTimeframes.Active) return

        // This date seeds the window search and can be included as the first anticipated date.
        val nextInstanceDate = currentState.nextInstanceDate
        // Anticipated dates come from the constructor's `scheduler`, while the sessions and the
        // state update below use the re-read `current`.
        val anticipatedItemDates = getAnticipatedItemDatesUntilToday(nextInstanceDate)
        // Sessions are saved before the state update, so the base dates passed on describe
        // instances that now exist.
        SaveMissingScheduledItemSessions(anticipatedItemDates, current, repositories).run()

        // Only the plain dates are kept, deduplicated, as the base dates from which the next
        // instance is computed.
        val lastBase = anticipatedItemDates.map { it.date }.distinct()
        // The saved state is recomputed from `current`, which already carries any timeframe change
        // made earlier in `run`.
        updateDateSchedulerState(current, lastBase)
    }

    /**
     * Returns the anticipated item dates of this scheduler in the last
     * [IGNORE_IF_OLDER_THAN_DAYS_BEFORE_TODAY] days up to today, preceded by [nextInstanceDate]
     * when it is an exact date within that window.
     */
    private suspend fun getAnticipatedItemDatesUntilToday(nextInstanceDate: SchedulingDate.Date): List<AnticipatingItemDate> {
        // Date anticipation for the window is delegated to this helper.
        val getAnticipatedScheduledDates = GetAnticipatedScheduledDaysOfScheduler(scheduler, repositories)
        // The window spans the last 14 days up to and including today.
        val range = DateRange(
            DateTimeDate.today().plusDays(-IGNORE_IF_OLDER_THAN_DAYS_BEFORE_TODAY),
            DateTimeDate.today()
        )
        // Dates the scheduler would have produced within the window.
        val itemsOfRange = getAnticipatedScheduledDates.runForRange(range)

        // The exact next-instance date is added only if it lies within the recent catch-up window;
        // duplicates with the anticipated dates are removed.
        val fallbackNextInstance = (nextInstanceDate as? SchedulingDate.Date.Exact)
            ?.date
            ?.takeIf { it.plusDays(IGNORE_IF_OLDER_THAN_DAYS_BEFORE_TODAY + 1).isAfterToday }
        // The `+ 1` makes the check match the window: a date exactly 14 days back plus 15 days is
        // tomorrow, while a date 15 days back plus 15 days is today itself.
        val nextInstanceItemDate = fallbackNextInstance
            ?.let { listOf(AnticipatingItemDate(it)) }
            ?: emptyList()

        // `distinct()` keeps the first occurrence of equal entries, so a next-instance entry that
        // also appears in the window stays at the front and appears once.
        return (nextInstanceItemDate + itemsOfRange).distinct()
    }

    /**
     * Saves a scheduler whose only change is its state.
     */
    private suspend fun updateSchedulerState(newState: AutoSchedulingState) {
        // Always starts from the constructor's `scheduler`, never from a copy saved earlier in
        // this run.
        val newScheduler = scheduler.update(repositories) { state = newState }
        repositories.schedulers.save(newScheduler)
    }

    /**
     * Chooses between the multiple-timeframes and single-timeframe forms of the next state.
     */
    private fun isMultipleTimeframes(scheduler: Scheduler): Boolean = scheduler.state is AutoSchedulingState.MultipleTimeframes

    /**
     * Computes the scheduler's next state from its repeat, its current next instance date and
     * [lastBaseScheduledDates], and saves the scheduler when the state changed.
     */
    private suspend fun updateDateSchedulerState(scheduler: Scheduler, lastBaseScheduledDates: List<DateTimeDate>) {
        // Each branch below produces the candidate new state; it is saved only if it differs from
        // the current state.
        val stateUpdatedDate = when (val currentRepeatState = scheduler.repeat) {
            // Without a repeat, no next date can be computed.
            null -> {
                when (isMultipleTimeframes(scheduler)) {
                    // A multiple-timeframes scheduler keeps its state unchanged.
                    true -> scheduler.state
                    // A single-timeframe scheduler becomes Inactive.
                    false -> AutoSchedulingState.SingleTimeframe.Inactive
                }
            }
            else -> when (val currentScheduleDate = ((scheduler.state)).nextInstanceDateOrNull) {
                is SchedulingDate.Date.Exact -> when (currentScheduleDate.date.isAfterToday) {
                    // An exact date still in the future needs no change.
                    true -> scheduler.state
                    // An exact date of today or earlier is replaced by the next date from the
                    // repeat.
                    false -> {
                        // May be null when the repeat yields no further date.
                        val nextDate = nextInstanceForExactDate(scheduler, currentRepeatState, lastBaseScheduledDates, currentScheduleDate)
                        when (isMultipleTimeframes(scheduler)) {
                            // For multiple timeframes, a missing next date leaves the scheduler
                            // Pending in its current timeframe instead of ending it.
                            true -> when (nextDate) {
                                // The timeframe is carried over as-is, possibly null.
                                null -> AutoSchedulingState.MultipleTimeframes.Pending(
                                    timeframe = scheduler.state.timeframeOrNull
                                )

                                else -> AutoSchedulingState.MultipleTimeframes.Active(
                                    nextInstanceDate = nextDate,
                                    timeframe = scheduler.state.timeframeOrNull!!
                                )
                            }

                            // For a single timeframe, a missing next date ends the scheduler.
                            false -> when (nextDate) {
                                // Nothing left to schedule, so the scheduler stops.
                                null -> AutoSchedulingState.SingleTimeframe.Inactive
                                else -> AutoSchedulingState.SingleTimeframe.Active(
                                    nextInstanceDate = nextDate
                                )
                            }
                        }
                    }
                }

                is SchedulingDate.Date.Flexible -> {
                    // A flexible date is kept but its lower bound is moved up to today when it has
                    // passed; a bound of yesterday becomes today, while a bound in the future is
                    // unchanged.
                    val flexibleDate = currentScheduleDate.withAfter(maxOf(currentScheduleDate.after, DateTimeDate.today()))
                    // Unlike the exact case, a flexible date always produces an Active state.
                    when (isMultipleTimeframes(scheduler)) {
                        true -> AutoSchedulingState.MultipleTimeframes.Active(
                            nextInstanceDate = flexibleDate,
                            timeframe = scheduler.state.timeframeOrNull!!
                        )

                        // Single-timeframe form of the same flexible date.
                        false -> AutoSchedulingState.SingleTimeframe.Active(
                            nextInstanceDate = flexibleDate
                        )
                    }
                }

                is SchedulingDate.Date.Or -> {
                    // Each exact alternative is advanced through the repeat and dropped when it
                    // has no next date; any other alternative is kept unchanged.
                    val nextInstanceDates = currentScheduleDate.nonOrDates.mapNotNull { childNextInstanceDate ->
                        when (childNextInstanceDate) {
                            is SchedulingDate.Date.Exact -> {
                                // Advanced the same way as a lone exact date.
                                val nextDate = nextInstanceForExactDate(scheduler, currentRepeatState, lastBaseScheduledDates, childNextInstanceDate)
                                // A null result makes `mapNotNull` drop this alternative.
                                when (nextDate) {
                                    null -> null
                                    else -> nextDate
                                }
                            }
                            else -> childNextInstanceDate
                        }
                    }
                    // The number of surviving alternatives decides the next state.
                    when (nextInstanceDates.size) {
                        // With every alternative exhausted, the scheduler is handled as in the
                        // exact case with no next date.
                        0 -> {
                            //no date found means no futer instance is scheduled
                            when (isMultipleTimeframes(scheduler)) {
                                // Multiple timeframes wait in Pending with the current timeframe.
                                true -> AutoSchedulingState.MultipleTimeframes.Pending(
                                    timeframe = scheduler.state.timeframeOrNull
                                )

                                // A single timeframe becomes Inactive.
                                false -> AutoSchedulingState.SingleTimeframe.Inactive
                            }
                        }
                        else -> {
                            // A single survivor is used directly; two or more are combined with
                            // `join`.
                            val nextInstanceDate = when (nextInstanceDates.size) {
                                // No join is needed for one date.
                                1 -> nextInstanceDates.first()
                                else -> nextInstanceDates.join()!!
                            }
                            // The timeframe is carried over as in the other Active cases.
                            when (isMultipleTimeframes(scheduler)) {
                                // The current timeframe is asserted present for the Active state.
                                true -> AutoSchedulingState.MultipleTimeframes.Active(
                                    nextInstanceDate = nextInstanceDate,
                                    timeframe = scheduler.state.timeframeOrNull!!
                                )

                                // Single-timeframe form of the same result.
                                false -> AutoSchedulingState.SingleTimeframe.Active(
                                    nextInstanceDate = nextInstanceDate
                                )
                            }
                        }
                    }
                }

                // A state with no next instance date is left unchanged.
                null -> {
                    // No new state is derived.
                    scheduler.state
                }
            }
        }

        // Comparing states by equality means an unchanged result causes no write and no log.
        val updatedScheduler = when (stateUpdatedDate == scheduler.state) {
            // States are equal, so nothing is saved.
            true -> {
                // Null marks that nothing was saved.
                null
            }

            // States differ, so the new state is persisted.
            false -> {
                // Built from the scheduler passed in, which in the multiple-timeframes path is the
                // freshly re-read copy.
                val updatedScheduler = scheduler.update(repositories) { this.state = stateUpdatedDate }
                // Persists the new state before logging it.
                repositories.schedulers.save(updatedScheduler)
                // Returned so the change can be logged below.
                updatedScheduler
            }
        }

        // Logs only when a new state was actually written.
        if (updatedScheduler != null) {
            // Records the new state that was written.
            loge {
                "ScheduleDateSchedulerToToday updateDateSchedulerState: update scheduler, new state: ${updatedScheduler.state}"
            }
        }
    }

    /**
     * Returns null when the repeat yields no next date, and also when the result's left side is
     * absent.
     */
    private suspend fun nextInstanceForExactDate(scheduler: Scheduler, repeat: RepeatSchedule, lastBaseScheduledDates: List<DateTimeDate>, currentNextInstanceDate: SchedulingDate.Date.Exact): SchedulingDate.Date? {
        // The latest date among the caught-up instances; null when none were anticipated.
        val latestBaseScheduledDate = lastBaseScheduledDates.maxOrNull()

        // The repeat continues from a single day: the latest base date if there is one, otherwise
        // the current exact date; for bases on days 3 and 5 the range is day 5.
        val dateRange = DateRange.oneDay(latestBaseScheduledDate ?: currentNextInstanceDate.date)
        // Passed to the repeat as the span each scheduled item covers.
        val itemSpan = scheduler.itemSpan

        // The repeat computes the next date after the given last-instance day.
        return repeat.getNextSchedulingDate(
            lastInstanceRange = dateRange,
            repositories = repositories,
            schedulingSpan = itemSpan
        ) {
            // Gives the repeat the dates already persisted for this scheduler in any range it asks
            // about.
            repositories.getPersistedScheduledDateItemDatesOfRange(scheduler.id, it)
        }?.leftOrNull?.let { nextInstanceDate ->
            when (latestBaseScheduledDate) {
                // With no base dates, the current exact date is still pending, so it is kept
                // alongside the computed date.
                null -> {
                    // The two dates are combined with `join`.
                    listOf(nextInstanceDate, currentNextInstanceDate).join()
                }

                else -> {
                    // With base dates, the computed date alone replaces the old one.
                    nextInstanceDate
                }
            }
        }
    }

    // region Orphan detection

    /**
     * Returns true when the scheduler's `parent` is set but can no longer be loaded, or, for a
     * pinned scheduler, when the pinned item's content is set but can no longer be loaded.
     */
    private suspend fun isOrphaned(): Boolean {
        // A null parent reference never counts as missing; only a set but unloadable one does.
        val parentRef = scheduler.parent
        // A missing parent alone makes the scheduler an orphan.
        if (isMissing(parentRef)) return true
        // Only pinned schedulers have pinned content; any other scheduler yields null here and
        // passes this check.
        val pinnedRef = (scheduler as? Scheduler.PinnedItem)?.itemInfo?.content
        // Pinned content that is set but cannot be loaded also makes an orphan.
        if (isMissing(pinnedRef)) return true
        // Both references are either unset or loadable.
        return false
    }

    /**
     * Reports whether a reference is set but cannot be loaded.
     */
    private suspend fun isMissing(ref: Item<out Entity>?): Boolean {
        // An absent reference is treated as present, not missing.
        if (ref == null) return false
        // A null lookup result means the referenced item is gone.
        return repositories.getItem(ref) == null
    }

    // endregion

    private suspend fun spawnAndUpdate(nextInstanceDate: SchedulingDate.Date) {

        // Same window search as the multiple-timeframes path, seeded with the active state's next
        // instance date.
        val anticipatedItemDates = getAnticipatedItemDatesUntilToday(nextInstanceDate)
        // Missing sessions are saved before the state is advanced.
        SaveMissingScheduledItemSessions(anticipatedItemDates, scheduler, repositories)
            .run()

        // The distinct dates become the base dates for computing the next instance.
        val lastBase = anticipatedItemDates.map { it.date }.distinct()
        // Uses the constructor's `scheduler` directly, since this path saves no state before it.
        updateDateSchedulerState(scheduler, lastBase)
    }

}
