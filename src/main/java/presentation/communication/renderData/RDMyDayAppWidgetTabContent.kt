/*
 * Holds serializable render-data copies of each widget tab's content and the pure functions that
 * derive new versions of it. toRD converts the component-side tab model into these classes, and
 * the other functions take a tab and return an updated one: withUpdatedScheduledItem rewrites
 * matching planner items, withRemovedSessionForDate drops a session from day plans of one date,
 * and getStateAt and toTimeline compute what an active timer shows at given moments. None of these
 * functions changes its receiver; each builds new lists and data-class copies. Only the Planner
 * variant has a timer, so the time-based functions return other tabs as a single unchanged
 * snapshot.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import com.soywiz.klock.DateTime
import com.soywiz.klock.minutes
import component.widget.content.MyDayAppWidgetTabContent
import org.welvitra.diary.core.component.platform.formatLogging
import org.welvitra.diary.core.component.platform.formatMinutePrecision
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import utils.mapToStringJoinByCommaNewLine

@Serializable
sealed class RDMyDayAppWidgetTabContent {
    /**
     * Every variant carries it, and toRD and every copy below pass it through unchanged.
     */
    abstract val tabId: String

    /**
     * The only variant with a timer, so getStateAt and toTimeline act on it alone; dayPlan and
     * dashboardPanels are where withUpdatedScheduledItem looks for items.
     */
    @Serializable
    data class Planner(
        override val tabId: String,
        val filter: RDUIOrganizerFilter?,
        val themes: List<RDUIItem.Valid>,
        val timerState: RDTimerState,
        val dayPlan: RDDayPlan,
        val dashboardPanels: List<RDWidgetDashboardPanelContent>,
    ) : RDMyDayAppWidgetTabContent()

    /**
     * withRemovedSessionForDate searches days by date, but withUpdatedScheduledItem returns this
     * variant untouched.
     */
    @Serializable
    data class WeekPlanner(
        override val tabId: String,
        val weekStart: RDWeekDay,
        val viewingNextWeek: RDDateTimeWeek?,
        val days: List<RDDayPlan>,
    ) : RDMyDayAppWidgetTabContent()

    /**
     * Its panels are rewritten by withUpdatedScheduledItem in the same way as a Planner's
     * dashboardPanels.
     */
    @Serializable
    data class Dashboard(
        override val tabId: String,
        val title: String?,
        val panels: List<RDWidgetDashboardPanelContent>,
    ) : RDMyDayAppWidgetTabContent()

    /**
     * Both variants expose organizer and upcoming, so callers can read them without knowing which
     * variant they hold.
     */
    @Serializable
    sealed class Organizer : RDMyDayAppWidgetTabContent() {
        abstract val organizer: RDUIOrganizer
        abstract val upcoming: List<RDUIScheduledItem.Planner>

        @Serializable
        data class Universal(
            override val tabId: String,
            override val organizer: RDUIOrganizer,
            override val upcoming: List<RDUIScheduledItem.Planner>,
            val notes: List<RDUINote>,
            val tasks: List<RDUITask>,
            val goals: List<RDUIGoal>,
            val trackers: List<RDUITracker>,
            val templates: List<RDUITemplate>,
        ) : Organizer()

        /**
         * Narrows organizer to RDUIObjective; toRD fills it by casting the converted organizer.
         */
        @Serializable
        data class Objective(
            override val tabId: String,
            override val organizer: RDUIObjective,
            override val upcoming: List<RDUIScheduledItem.Planner>,
        ) : Organizer()
    }

    @Serializable
    data class Notes(
        override val tabId: String,
        val folders: List<RDUIFolder>,
        val notes: List<RDUINote>,
    ) : RDMyDayAppWidgetTabContent()

    @Serializable
    data class Goals(
        override val tabId: String,
        val goals: List<RDUIGoal>,
    ) : RDMyDayAppWidgetTabContent()

    @Serializable
    data class Tasks(
        override val tabId: String,
        val tasks: List<RDUITask>,
    ) : RDMyDayAppWidgetTabContent()

    @Serializable
    data class Trackers(
        override val tabId: String,
        val trackers: List<RDUITracker>,
    ) : RDMyDayAppWidgetTabContent()
}

/**
 * Maps each component variant to the RD variant of the same name and converts nested values with
 * their own conversion functions. The when is an expression with no else branch, so a new source
 * variant will not compile until it gets a branch here.
 */
fun MyDayAppWidgetTabContent.toRD(): RDMyDayAppWidgetTabContent {
    // In the Objective branch the converted organizer is cast to RDUIObjective, so the conversion
    // must yield that type there or a ClassCastException is thrown.
    return when (val content = this) {
        is MyDayAppWidgetTabContent.Planner -> RDMyDayAppWidgetTabContent.Planner(
                content.tabId,
                content.filter?.toRD(),
                content.themes.map { it.toRDUIItem() },
                content.timerState.toRD(),
                content.dayPlan.toRD(),
                content.dashboardPanels.map { it.toRD() }
        )
        is MyDayAppWidgetTabContent.WeekPlanner -> RDMyDayAppWidgetTabContent.WeekPlanner(
                content.tabId,
                content.weekStart.toRD(),
                content.viewingNextWeek?.toRD(),
                content.days.map { it.toRD() }
        )
        is MyDayAppWidgetTabContent.Tasks -> RDMyDayAppWidgetTabContent.Tasks(
                content.tabId,
                content.tasks.map { it.toRDUITask() }
        )
        is MyDayAppWidgetTabContent.Notes -> RDMyDayAppWidgetTabContent.Notes(
                content.tabId,
                content.folders.map { it.toRDUIFolder() },
                content.notes.map { it.toRDUINote() }
        )
        is MyDayAppWidgetTabContent.Trackers -> RDMyDayAppWidgetTabContent.Trackers(
                content.tabId,
                content.trackers.map { it.toRDUITracker() }
        )
        is MyDayAppWidgetTabContent.Goals -> RDMyDayAppWidgetTabContent.Goals(
                content.tabId,
                content.goals.map { it.toRDUIGoal() }
        )
        is MyDayAppWidgetTabContent.Organizer.Objective -> RDMyDayAppWidgetTabContent.Organizer.Objective(
                content.tabId,
                content.organizer.toRDUIOrganizer() as RDUIObjective,
                content.upcoming.map { it.toRDUIPlannerItem() }
        )
        is MyDayAppWidgetTabContent.Organizer.Universal -> RDMyDayAppWidgetTabContent.Organizer.Universal(
                content.tabId,
                content.organizer.toRDUIOrganizer(),
                content.upcoming.map { it.toRDUIPlannerItem() },
                content.notes.map { it.toRDUINote() },
                content.tasks.map { it.toRDUITask() },
                content.goals.map { it.toRDUIGoal() },
                content.trackers.map { it.toRDUITracker() },
                content.templates.map { it.toRDUITemplate() }
        )
        is MyDayAppWidgetTabContent.Dashboard -> RDMyDayAppWidgetTabContent.Dashboard(
                content.tabId,
                content.title,
                content.panels.map { it.toRD() }
        )
    }
}

/**
 * Replaces each planner item whose entity.id equals scheduledItemId and whose runtime type is T
 * with update(item). The function is reified so that `it is T` can be checked at runtime. For
 * example, with T = Reminder, a session sharing the id is left alone.
 */
inline fun <reified T : RDUIScheduledItem.Planner> RDMyDayAppWidgetTabContent.withUpdatedScheduledItem(
        scheduledItemId: String,
        update: (T) -> T
): RDMyDayAppWidgetTabContent {
    // Only Planner and Dashboard are searched; every other variant, including WeekPlanner and the
    // organizer tabs, is returned as is even if it holds the item.
    return when (val content = this) {
        is RDMyDayAppWidgetTabContent.Planner -> {
            val dayPlan = content.dayPlan
            val calendar = dayPlan.calendar
            // Typed as the base class so both branches below compile for whichever shape allDay
            // has.
            val day: RDDayBlockPlan = calendar.allDay
            // The whole result is cast to AllDay, so this code requires calendar.allDay to be an
            // AllDay; a Block there makes the cast throw.
            val newDay = when (day) {
                is RDDayBlockPlan.AllDay -> day.copy(

                        sessions = day.sessions
                                .map {
                                    // The map widens the list to RDUIScheduledItem.Planner, and
                                    // filterIsInstance narrows it back. If update returns
                                    // something that is not a CalendarSession, that item
                                    // disappears from sessions.
                                    if (it.entity.id == scheduledItemId && it is T) update(it)
                                    else it
                                }
                                .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>(),

                        reminders = day.reminders
                                .map {
                                    // Same narrowing as for sessions: an updated item that is no
                                    // longer a Reminder is dropped from reminders.
                                    if (it.entity.id == scheduledItemId && it is T) update(it)
                                    else it
                                }
                                .filterIsInstance<RDUIScheduledItem.Planner.Reminder>()

                )
                is RDDayBlockPlan.Block -> day.copy(
                        segments = day.segments.map {
                            // Every segment is copied even when none of its sessions match, so
                            // segment count and order are kept.
                            it.copy(
                                    sessions = it.sessions
                                            .map {
                                                // Same id-and-type test as the other lists; items
                                                // are matched in segments, unsegmented sessions and
                                                // reminders alike.
                                                if (it.entity.id == scheduledItemId && it is T) update(
                                                        it
                                                ) else it
                                            }
                                            .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>()
                            )
                        },
                        notSegmentedSessions = day.notSegmentedSessions
                                .map {
                                    // Sessions outside any segment are rewritten the same way as
                                    // segmented ones.
                                    if (it.entity.id == scheduledItemId && it is T) update(
                                            it
                                    ) else it
                                }
                                .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>(),

                        reminders = day.reminders
                                .map {
                                    // Reminders of a Block are rewritten with the same narrowing
                                    // to Reminder.
                                    if (it.entity.id == scheduledItemId && it is T) update(
                                            it
                                    ) else it
                                }
                                .filterIsInstance<RDUIScheduledItem.Planner.Reminder>()
                )
            } as RDDayBlockPlan.AllDay
            // Applies the same rewrite to every block. The final filterIsInstance keeps only Block
            // entries, so an AllDay entry inside blocks is dropped from the result.
            val newBlocks = calendar.blocks
                    .map { dayBlockPlan: RDDayBlockPlan ->
                        when (dayBlockPlan) {
                            is RDDayBlockPlan.AllDay -> dayBlockPlan.copy(

                                    sessions = dayBlockPlan.sessions
                                            .map {
                                                // Same test and narrowing as for the allDay sessions
                                                // above.
                                                if (it.entity.id == scheduledItemId && it is T) update(
                                                        it
                                                ) else it
                                            }
                                            .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>(),

                                    reminders = dayBlockPlan.reminders
                                            .map {
                                                // An updated reminder that changed subtype is
                                                // filtered out here too.
                                                if (it.entity.id == scheduledItemId && it is T) update(
                                                        it
                                                ) else it
                                            }
                                            .filterIsInstance<RDUIScheduledItem.Planner.Reminder>()
                            )
                            is RDDayBlockPlan.Block -> dayBlockPlan.copy(
                                    segments = dayBlockPlan.segments.map {
                                        // Segments are copied one for one, as in the allDay Block
                                        // branch.
                                        it.copy(
                                                sessions = it.sessions
                                                        .map {
                                                            // Matching inside segments of every block, not only
                                                            // the first match; all items with the id are
                                                            // updated.
                                                            if (it.entity.id == scheduledItemId && it is T) update(
                                                                    it
                                                            ) else it
                                                        }
                                                        .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>()
                                        )
                                    },
                                    notSegmentedSessions = dayBlockPlan.notSegmentedSessions
                                            .map {
                                                // Unsegmented sessions in each block use the same
                                                // rule.
                                                if (it.entity.id == scheduledItemId && it is T) update(
                                                        it
                                                ) else it
                                            }
                                            .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>(),

                                    reminders = dayBlockPlan.reminders
                                            .map {
                                                // Reminders in each block use the same rule.
                                                if (it.entity.id == scheduledItemId && it is T) update(
                                                        it
                                                ) else it
                                            }
                                            .filterIsInstance<RDUIScheduledItem.Planner.Reminder>()
                            )
                        }
                    }
                    .filterIsInstance<RDDayBlockPlan.Block>()
            // Rebuilds the calendar with both rewritten parts; other dayPlan fields are copied as
            // they were.
            val newDayPlan = dayPlan.copy(
                    calendar = calendar.copy(
                            allDay = newDay,
                            blocks = newBlocks
                    )
            )
            // Dashboard panels are updated as well, so an item shown both in the calendar and in a
            // panel stays the same in both.
            content.copy(
                    dayPlan = newDayPlan,
                    dashboardPanels = content.dashboardPanels.map {
                        // Only these three panel kinds hold planner items; every other panel is
                        // kept as is.
                        when (it) {
                            is RDWidgetDashboardPanelContent.UpcomingKeyPlannerItems ->
                                it.copy(
                                        plannerItems = it.plannerItems
                                                .map {
                                                    // No filterIsInstance here, so an updated item stays
                                                    // in the list whatever subtype update returns.
                                                    if (it.entity.id == scheduledItemId && it is T) update(
                                                            it
                                                    ) else it
                                                }
                                )
                            is RDWidgetDashboardPanelContent.Backlog ->
                                it.copy(
                                        items = it.items
                                                .map {
                                                    // Backlog items use the same id-and-type test.
                                                    if (it.entity.id == scheduledItemId && it is T) update(
                                                            it
                                                    ) else it
                                                }
                                )
                            is RDWidgetDashboardPanelContent.TodayHabits ->
                                it.copy(
                                        scheduled = it.scheduled
                                                .map {
                                                    // A habit is matched in both the scheduled and
                                                    // notScheduled lists, so it is updated whichever one
                                                    // holds it.
                                                    if (it.entity.id == scheduledItemId && it is T) update(
                                                            it
                                                    ) else it
                                                },
                                        notScheduled = it.notScheduled
                                                .map {
                                                    // Same rule for habits not yet scheduled.
                                                    if (it.entity.id == scheduledItemId && it is T) update(
                                                            it
                                                    ) else it
                                                }
                                )
                            else -> it
                        }
                    }
            )
        }
        is RDMyDayAppWidgetTabContent.Dashboard -> content.copy(panels = content.panels.map {
            // Same panel handling as the Planner branch, applied to the Dashboard tab's own
            // panels.
            when (it) {
                is RDWidgetDashboardPanelContent.UpcomingKeyPlannerItems ->
                    it.copy(
                            plannerItems = it.plannerItems
                                    .map {
                                        // Upcoming key items are updated in place in the list;
                                        // order is kept.
                                        if (it.entity.id == scheduledItemId && it is T) update(it)
                                        else it
                                    }
                    )
                is RDWidgetDashboardPanelContent.Backlog ->
                    it.copy(
                            items = it.items
                                    .map {
                                        // Backlog items are matched the same way.
                                        if (it.entity.id == scheduledItemId && it is T) update(it)
                                        else it
                                    }
                    )
                is RDWidgetDashboardPanelContent.TodayHabits ->
                    it.copy(
                            scheduled = it.scheduled
                                    .map {
                                        // Scheduled habits are matched the same way.
                                        if (it.entity.id == scheduledItemId && it is T) update(it)
                                        else it
                                    },
                            notScheduled = it.notScheduled
                                    .map {
                                        // Unscheduled habits are matched the same way.
                                        if (it.entity.id == scheduledItemId && it is T) update(it)
                                        else it
                                    }
                    )
                else -> it
            }
        })
        else -> content
    }
}

/**
 * Removes a session only from day plans whose date equals date, delegating the removal to
 * RDDayPlan.withRemovedSession; every other variant is returned unchanged.
 */
fun RDMyDayAppWidgetTabContent.withRemovedSessionForDate(sessionId: String, date: RDDateTimeDate): RDMyDayAppWidgetTabContent {
    return when (val content = this) {
        is RDMyDayAppWidgetTabContent.Planner -> if (content.dayPlan.date == date) {
            // A Planner holds a single day, so it is changed only when that day is the given date.
            content.copy(dayPlan = content.dayPlan.withRemovedSession(sessionId))
        } else {
            // Different date: the same instance comes back, not a copy.
            content
        }
        is RDMyDayAppWidgetTabContent.WeekPlanner -> {
            // Every day whose date matches is processed; other days keep their instances.
            val newDays = content.days.map { if (it.date == date) it.withRemovedSession(sessionId) else it }
            content.copy(days = newDays)
        }
        else -> content
    }
}

/**
 * The planner item the active timer points at, found by comparing each item's identifier with
 * timerState.target.
 */
val RDMyDayAppWidgetTabContent.Planner.timerTarget: RDUIScheduledItem.Planner?
    get() {
        // target is nullable; a timer with no target yields null without searching.
        val targetId = timerState.target
        return if (targetId != null) {
            // find returns the first match in allPlannerItems only, not in dashboard panels; no
            // match also gives null.
            dayPlan.calendar.allPlannerItems.find { it.identifier == targetId }
        } else {
            null
        }
    }

/**
 * Snapshot of the tab as it would look at the given time; only an active timer on a Planner
 * changes, and everything else comes back as is.
 */
fun RDMyDayAppWidgetTabContent.getStateAt(at: DateTime): RDMyDayAppWidgetTabContent {
    return when (val content = this) {
        is RDMyDayAppWidgetTabContent.Planner -> {
            val timerState = content.timerState
            when (timerState) {
                is RDTimerState.Active -> {
                    // The clock the timer shows at that time is computed first, then stored
                    // together with the same time.
                    val clock = timerState.getDisplayingClockAt(at)
                    content.copy(
                            timerState = timerState.withDisplayingClock(clock, at)
                    )
                }
                else -> content
            }
        }
        else -> {
            content
        }
    }
}

/**
 * Builds precomputed snapshots of a Planner with an active timer, one per minute step, then thins
 * them by spacingInMinutes; any other case gives one entry for now.
 */
fun RDMyDayAppWidgetTabContent.toTimeline(spanInMinutes: Int, spacingInMinutes: Int): List<Pair<RDDateTime, RDMyDayAppWidgetTabContent>> {
    return when (val content = this) {
        is RDMyDayAppWidgetTabContent.Planner -> {
            val timerState = content.timerState
            when (timerState) {
                is RDTimerState.Active -> {
                    // The timeline starts from the wall-clock time, not from a passed-in time.
                    val now = dateTimeNow()
                    val clock = timerState.getDisplayingClockAt(now)
                    // toInt truncates the clock's total minutes; for example 12.5 minutes gives
                    // 12.
                    val minutes = clock.minutes.toInt()
                    val result = mutableListOf<DateTime>()
                    result.add(now)
                    // Adds the clock's part past a whole minute to now. For a clock of 12 min 30 s
                    // this gives now + 30 s, and for a whole-minute clock it gives now itself.
                    val time = now + (clock - minutes.minutes)
                    // One point per minute, spanInMinutes points in all, so span 60 plus the
                    // leading now gives 61 entries.
                    val tail = generateSequence(time) { it + 1.minutes }
                            .take(spanInMinutes)
                            .toList()
                    // now stays first, ahead of the minute points.
                    result.addAll(tail)
                    // Each time gets the same snapshot getStateAt would produce for it.
                    val timeline = result.map { at ->
                        val clock = timerState.getDisplayingClockAt(at)
                        at.toRD() to content.copy(
                                timerState = timerState.withDisplayingClock(clock, at)
                        )
                    }
                    // Keep the first entry and those whose displayed clock falls on the spacing
                    val spacedTimeline = timeline.filterIndexed { index, pair ->
                        if (index == 0) true
                        else {
                            // Every entry in timeline was built by content.copy on a Planner.
                            val minutes = pair.second.timerState.displayingClockOrNull?.minutes?.toInt()
                            // spacingInMinutes must be non-zero, since Int % 0 throws
                            // ArithmeticException. With spacing 5, entries showing 15 or 20
                            // minutes are kept and 13 or 14 are dropped.
                            minutes == null || minutes % spacingInMinutes == 0
                        }
                    }
                    // Pairs are compared by equality of both time and content. A whole-minute
                    // clock makes the first tail point equal to now, so that duplicate is removed.
                    val distinctTimeline = spacedTimeline
                            .distinct()
                    // Logs the count and each kept time with its displayed clock; the clock shows
                    // as null if displayingClockOrNull has none.
                    loge {
                        " toTimeline: result: size1: ${distinctTimeline.size}" + "\n" +
                                distinctTimeline.mapToStringJoinByCommaNewLine {
                                    it.first.toCore().formatLogging() + " - " + it.second.timerState.displayingClockOrNull?.formatMinutePrecision()
                                }
                    }
                    // Returns the filtered list; its first entry is always the snapshot for now.
                    distinctTimeline
                }
                else -> listOf(dateTimeNow().toRD() to content)
            }
        }
        else -> listOf(dateTimeNow().toRD() to content)
    }
}
