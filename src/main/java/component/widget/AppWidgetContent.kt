/*
 * Defines the serializable payload that a home-screen widget renders, as a sealed hierarchy with
 * one variant per widget kind, plus extension functions that read and rewrite it. A payload is
 * encoded with stringify and decoded with fromJsonString, both through the base serializer, so the
 * variant survives the round trip. allSections splits a payload into iOS widget sections, and
 * viewingSections skips the sections before iOSFocusedSectionIndex. toTimeline expands a payload
 * into timestamped copies whose timer clock advances. The with* functions work by copy: each
 * returns a new payload with a scheduled item, session, subtask state, timer state or focused
 * index replaced, and variants a function does not cover come back as they were.
 */
package component.widget

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.extensionFunction.loge
import presentation.communication.renderData.RDWidgetDashboardPanelContent
import presentation.communication.renderData.RDUIGoal
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import presentation.communication.renderData.RDUIAppWidget
import presentation.communication.renderData.RDUINote
import presentation.communication.renderData.RDUIFolder
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIObjective
import presentation.communication.renderData.RDUIOrganizer
import presentation.communication.renderData.RDUIOrganizerFilter
import presentation.communication.renderData.RDUITask
import presentation.communication.renderData.RDUITemplate
import presentation.communication.renderData.RDUITracker
import presentation.communication.renderData.RDDateTimeWeek
import presentation.communication.renderData.RDDayPlan
import presentation.communication.renderData.RDWeekDay
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.minutes
import component.widget.ios.IOSWidgetSection
import component.widget.ios.splitToSections
import entity.support.TimerState
import kotlin.math.ceil
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.splitToChunks
import presentation.communication.renderData.RDCompletableItemState
import presentation.communication.renderData.RDDateTime
import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDDayBlockPlan
import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.allBlockPlans
import presentation.communication.renderData.allPlannerItems
import presentation.communication.renderData.getDisplayingClockAt
import presentation.communication.renderData.displayingClockOrNull
import presentation.communication.renderData.primaryKPIs
import presentation.communication.renderData.isOnDueOrNotCompletableEmpty
import presentation.communication.renderData.toCore
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toTimeline
import presentation.communication.renderData.toUIItem
import presentation.communication.renderData.withDisplayingClock
import presentation.communication.renderData.withRemovedSession
import presentation.communication.renderData.withRemovedSessionForDate
import presentation.communication.renderData.withUpdatedSubtaskState
import utils.takeUnlessEmpty

/**
 * Data model for app widget content, the content blob consumed by the platform widget extensions.
 * Polymorphic on widget type: each variant carries the data for one kind of widget. Decoding
 * through this base serializer picks the concrete subclass from the JSON class discriminator, so
 * payloads must be encoded with AppWidgetContent.serializer(), not a subclass serializer.
 */
@Serializable
sealed class AppWidgetContent {

    /**
     * Set to true by withLoadingTimerState and reset to false by withTimerState, so it marks a
     * payload that is waiting for a fresh timer state.
     */
    abstract val isLoadingTimerState: Boolean
    /**
     * In this file it is read only as the size flag handed to splitToSections for the MyDay
     * viewing tab.
     */
    abstract val iOSIsLargeSize: Boolean
    /**
     * Number of leading sections that viewingSections skips. Any value above zero also makes
     * toTimeline return a single entry for now instead of a timeline. The default of 0 shows every
     * section.
     */
    abstract val iOSFocusedSectionIndex: Int

    /**
     * Holds only the decoder; encoding is done by the stringify extension further down, which uses
     * the same serializer and JSON configuration.
     */
    companion object {
        /**
         * Parse widget content from JSON string.
         * Returns null when the string cannot be decoded: any decode failure, whether malformed
         * JSON, an unknown variant or a missing required field, is logged (only its message) and
         * turned into null rather than thrown, so callers must handle a null result.
         */
        fun fromJsonString(jsonString: String): AppWidgetContent? {
            // kotlinx decoding reports bad input through SerializationException, a subclass of
            // IllegalArgumentException, and both fall under this catch together with any other
            // Exception.
            return try {
                JSON_RD.decodeFromString(serializer(), jsonString)
            } catch (e: Exception) {
                loge { "AppWidgetContent fromJsonString failed: ${e.message}" }
                null
            }
        }
    }

    /**
     * Each panel becomes one iOS section. Planner items inside UpcomingKeyPlannerItems, Backlog
     * and TodayHabits panels are the ones withUpdatedScheduledItem can replace.
     */
    @Serializable
    data class Dashboard(
        val panels: List<RDWidgetDashboardPanelContent>,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0,
    ) : AppWidgetContent()


    // Widget content showing a list of goals.
    @Serializable
    data class Goals(
        val goals: List<RDUIGoal>,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0
    ): AppWidgetContent()

    /**
     * Holds planner items split into scheduled and notScheduled lists, and
     * withUpdatedScheduledItem searches both. allSections throws for this variant, and toTimeline
     * returns an empty list for it.
     */
    @Serializable
    data class Habits(
        val scheduled: List<RDUIScheduledItem.Planner>,
        val notScheduled: List<RDUIScheduledItem.Planner>,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0
    ) : AppWidgetContent()

    /**
     * viewingTab matches focusedTab against each tab's tabId. The tabs list is what the timeline,
     * session removal, subtask and timer updates rewrite, one tab at a time.
     */
    @Serializable
    data class MyDay(
        val config: RDUIAppWidget.MyDay,
        val tabs: List<RDMyDayAppWidgetTabContent>,
        val focusedTab: String? = null,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0,
    ) : AppWidgetContent()

    // Content rendered by an app widget; Note carries a note together with its widget flags.

    @Serializable
    data class Note(
        val note: RDUINote,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0
    ) : AppWidgetContent()

    /**
     * The folders form one leading section when the list is non-empty, and every note becomes a
     * section of its own, in list order.
     */
    @Serializable
    data class Notes(
        val folders: List<RDUIFolder>,
        val notes: List<RDUINote>,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0
    ) : AppWidgetContent()

    /**
     * Both subclasses carry a config and an upcoming list of planner items. For either of them,
     * withUpdatedScheduledItem rewrites only upcoming.
     */
    @Serializable
    sealed class Organizer: AppWidgetContent() {

        // Widget configuration shared by both organizer variants.
        abstract val config: RDUIAppWidget.Organizer

        /**
         * Exposed on the sealed parent so readers can use it without matching on the concrete
         * variant.
         */
        abstract val upcoming: List<RDUIScheduledItem.Planner>

        // Sections come in the order upcoming items, KPIs, subtasks, quick accesses, and each is
        // added only when non-empty. withUpdatedObjectiveSubtaskState updates the organizer itself
        // for this variant.
        @Serializable
        data class Objective(
            override val config: RDUIAppWidget.Organizer,
            val organizer: RDUIObjective,
            override val upcoming: List<RDUIScheduledItem.Planner>,
            override val isLoadingTimerState: Boolean = false,
            override val iOSIsLargeSize: Boolean = false,
            override val iOSFocusedSectionIndex: Int = 0
        ) : Organizer()

        /**
         * Organizer content with all section lists populated. Same default rule as Objective. All
         * five content lists are required.
         */
        @Serializable
        data class Universal(
            override val config: RDUIAppWidget.Organizer,
            val organizer: RDUIOrganizer,
            override val upcoming: List<RDUIScheduledItem.Planner>,
            val notes: List<RDUINote>,
            val tasks: List<RDUITask>,
            val goals: List<RDUIGoal>,
            val trackers: List<RDUITracker>,
            val templates: List<RDUITemplate>,
            override val isLoadingTimerState: Boolean = false,
            // iOS-only
            override val iOSIsLargeSize: Boolean = false,
            override val iOSFocusedSectionIndex: Int = 0
        ): AppWidgetContent.Organizer() {
        }

    }

    /**
     * Tasks are grouped into sections through splitToChunks(2). Subtask updates map each task and
     * cast it back to RDUITask.
     */
    @Serializable
    data class Tasks(
        val tasks: List<RDUITask>,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0,

    ): AppWidgetContent() {

    }

    /**
     * Each entry in days becomes one iOS section. withRemovedSessionForDate edits only the days
     * whose date equals the given date. toTimeline always gives this variant one entry stamped
     * now.
     */
    @Serializable
    data class ThisWeek(
        val config: RDUIAppWidget.ThisWeek,
        val weekStart: RDWeekDay,
        val viewingNextWeek: RDDateTimeWeek?,
        val days: List<RDDayPlan>,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0,
    ) : AppWidgetContent()

    /**
     * timerState decides two things: whether allSections shows a timer section, and whether
     * toTimeline builds a clock timeline. dayPlan supplies the block sections and the timerTarget
     * lookup, and dashboardPanels add sections after the blocks.
     */
    @Serializable
    data class Today(
        val config: RDUIAppWidget.Today,
        val filter: RDUIOrganizerFilter?,
        val themes: List<RDUIItem.Valid>,
        val timerState: RDTimerState,
        val dayPlan: RDDayPlan,
        val dashboardPanels: List<RDWidgetDashboardPanelContent>,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0
    ) : AppWidgetContent()
}

/**
 * Encodes with the base serializer rather than a subclass serializer, so the output carries the
 * class discriminator that fromJsonString needs to pick the variant back.
 */
fun AppWidgetContent.stringify(): String =
    stringify(AppWidgetContent.serializer(), this, JSON_RD)

/**
 * The tab whose tabId equals focusedTab wins. If no tab matches, the first tab is used, and an
 * empty tabs list gives null.
 */
val AppWidgetContent.MyDay.viewingTab: RDMyDayAppWidgetTabContent?
    get() = tabs.find { it.tabId == focusedTab } ?: tabs.firstOrNull()

/**
 * Builds the ordered sections that an iOS widget pages through. Habits and Note throw
 * UnsupportedOperationException, so callers, viewingSections included, must not pass those
 * variants. A MyDay with no tabs yields an empty list.
 */
val AppWidgetContent.allSections: List<IOSWidgetSection>
    get() = when (this) {
        is AppWidgetContent.MyDay -> viewingTab?.let { it.splitToSections(iOSIsLargeSize) } ?: listOf()
        is AppWidgetContent.Habits -> throw UnsupportedOperationException("Habits section not implemented for iOS widgets")
        is AppWidgetContent.Note -> throw UnsupportedOperationException("Note section not implemented for iOS widgets")
        is AppWidgetContent.Notes -> buildList {
            // The folder section is added before any note section, and only when folders is
            // non-empty. With two folders and three notes, the result is one folder section
            // followed by three note sections.
            folders.takeIf { it.isNotEmpty() }?.let { add(IOSWidgetSection.NoteFolders(it)) }
            addAll(notes.map { IOSWidgetSection.Note(it) })
        }
        is AppWidgetContent.Tasks -> tasks.splitToChunks(2).map { IOSWidgetSection.Tasks(it) }
        is AppWidgetContent.Goals -> goals.splitToChunks(2).map { IOSWidgetSection.Goals(it) }
        is AppWidgetContent.Dashboard -> panels.map { IOSWidgetSection.DashboardPanel(it, null) }
        is AppWidgetContent.Today -> buildList {
            // An Idle timer adds nothing. Any other state puts a Timer section first, ahead of the
            // blocks and panels.
            if (timerState !is RDTimerState.Idle) this += IOSWidgetSection.Timer(timerState)
            // Block plans for which isOnDueOrNotCompletableEmpty returns true are left out; the
            // rest keep the order that allBlockPlans gives.
            dayPlan.calendar.allBlockPlans.filterNot { it.isOnDueOrNotCompletableEmpty() }.forEach { this += IOSWidgetSection.Block(it) }
            // Dashboard panels come last and, as in the Dashboard variant, take null as the second
            // section argument.
            addAll(dashboardPanels.map { IOSWidgetSection.DashboardPanel(it, null) })
        }
        is AppWidgetContent.ThisWeek -> days.map { IOSWidgetSection.DayPlan(it) }
        is AppWidgetContent.Organizer.Objective -> with(organizer.toUIItem().toRD()) {
            // The with receiver, built from organizer through toUIItem().toRD(), is passed to
            // every section as this@with, so each section carries the organizer item.
            buildList {
                upcoming.takeUnlessEmpty()?.let { add(IOSWidgetSection.Organizer.UpcomingPlannerItems(it, this@with)) }
                organizer.primaryKPIs.takeUnlessEmpty()?.let { add(IOSWidgetSection.Organizer.KPIs(it, this@with)) }
                // subtasks and quickAccesses can be null. A null list adds no section, just like a
                // list that takeUnlessEmpty turns into null.
                organizer.subtasks?.takeUnlessEmpty()?.let { add(IOSWidgetSection.Organizer.Subtasks(it, this@with)) }
                organizer.quickAccesses?.takeUnlessEmpty()?.let { add(IOSWidgetSection.Organizer.QuickAccess(it, this@with)) }
            }
        }
        is AppWidgetContent.Organizer.Universal -> with(organizer.toUIItem().toRD()) {
            // The order here differs from Objective: upcoming, then quick accesses, then tasks,
            // goals, notes, trackers and templates. Each one is skipped when takeUnlessEmpty
            // returns null.
            buildList {
                upcoming.takeUnlessEmpty()?.let { add(IOSWidgetSection.Organizer.UpcomingPlannerItems(it, this@with)) }
                organizer.quickAccesses?.takeUnlessEmpty()?.let { add(IOSWidgetSection.Organizer.QuickAccess(it, this@with)) }
                tasks.takeUnlessEmpty()?.let { add(IOSWidgetSection.Organizer.Tasks(it, this@with)) }
                goals.takeUnlessEmpty()?.let { add(IOSWidgetSection.Organizer.Goals(it, this@with)) }
                notes.takeUnlessEmpty()?.let { add(IOSWidgetSection.Organizer.Notes(it, this@with)) }
                trackers.takeUnlessEmpty()?.let { add(IOSWidgetSection.Organizer.Trackers(it, this@with)) }
                templates.takeUnlessEmpty()?.let { add(IOSWidgetSection.Organizer.Templates(it, this@with)) }
            }
        }
    }

/**
 * Skips the first iOSFocusedSectionIndex sections. An index at or past the end gives an empty
 * list, and a negative index makes drop throw IllegalArgumentException.
 */
val AppWidgetContent.viewingSections: List<IOSWidgetSection>
    get() = allSections.drop(iOSFocusedSectionIndex)

/**
 * Produces the entries for a widget timeline, each a time paired with the payload to show from
 * then on. A single entry stamped now is returned for a positive focused index, a MyDay whose
 * viewing tab is not a Planner, a Today whose timer is not Active, and the ThisWeek and organizer
 * variants. Habits, Note, Notes, Tasks, Goals and Dashboard give an empty list.
 */
fun AppWidgetContent.toTimeline(spanInMinutes: Int, spacingInMinutes: Int): List<Pair<RDDateTime, AppWidgetContent>> {
    // This check runs before the variant is examined, so any positive index gives only the now
    // entry, even for a Today with an Active timer.
    if (iOSFocusedSectionIndex > 0) return listOf(dateTimeNow().toRD() to this)

    return when (this) {
        is AppWidgetContent.MyDay -> {
            // Only a Planner tab gets its own timeline. viewingTab can also be null, which takes
            // the same single-entry return.
            val planner = viewingTab as? RDMyDayAppWidgetTabContent.Planner
            ?: return listOf(dateTimeNow().toRD() to this)
            // Every timed tab content replaces the tab with the same tabId, so the other tabs stay
            // as they are in each copy.
            planner.toTimeline(spanInMinutes, spacingInMinutes).map { (time, content) ->
                time to copy(tabs = tabs.map { if (it.tabId == content.tabId) content else it })
            }
        }
        is AppWidgetContent.Today -> {
            // A timer state that is not Active yields the now entry alone.
            val activeTimer = timerState as? RDTimerState.Active
            ?: return listOf(dateTimeNow().toRD() to this)
            // Only the Today timer is expanded here; MyDay planner tabs get their timeline from
            // the planner's own toTimeline.
            generateTimerTimeline(activeTimer, spanInMinutes, spacingInMinutes)
        }
        is AppWidgetContent.Habits -> emptyList()
        is AppWidgetContent.ThisWeek -> listOf(dateTimeNow().toRD() to this)
        is AppWidgetContent.Note -> emptyList()
        is AppWidgetContent.Notes -> emptyList()
        is AppWidgetContent.Tasks -> emptyList()
        is AppWidgetContent.Goals -> emptyList()
        is AppWidgetContent.Dashboard -> emptyList()
        is AppWidgetContent.Organizer.Objective -> listOf(dateTimeNow().toRD() to this)
        is AppWidgetContent.Organizer.Universal -> listOf(dateTimeNow().toRD() to this)
    }
}

/**
 * Lists now, followed by the future instants within spanInMinutes at which the displayed timer
 * clock reaches a whole minute. Each instant is paired with a copy of this payload whose timer
 * shows the clock for that instant, and the list is then thinned by spacingInMinutes.
 */
private fun AppWidgetContent.Today.generateTimerTimeline(
    activeTimer: RDTimerState.Active,
    spanInMinutes: Int,
    spacingInMinutes: Int
): List<Pair<RDDateTime, AppWidgetContent>> {
    // now is read once and serves as both the lower and the upper bound reference for every
    // candidate, so all entries share the same starting point.
    val now = dateTimeNow()
    // Seeding now first guarantees a first entry, which the index-0 rule of the filter below
    // always keeps.
    val times = listOf(now).toMutableList()
    // One entry for each minute the displayed clock changes, limited to the coming span
    when (activeTimer) {
        is RDTimerState.Active.Execute.Executing -> {
            // Without a designated execution length this branch adds no candidate times, which
            // leaves only the now entry.
            val executionLength = activeTimer.executionDesignatedLength?.toCore()
            if (executionLength != null) {
                // The sum of totalTime over all recorded targets as of now; every candidate
                // instant in this branch is moved earlier by this sum.
                val targetTotalTimeAtNow = activeTimer.recordedTargets.values.fold(TimeSpan.ZERO) { acc, data -> acc + data.totalTime.toCore() }
                // The start of the execution currently running on the target; the candidate
                // instants are counted from it.
                val executionStartTime = activeTimer.currentTargetExecutingStartTime.toCore()
                // The displayed clock rounded up to whole minutes. For example, 4.5 minutes gives
                // 5, so minutesBefore runs 4, 3, 2, 1, 0 and yields five candidates. A zero or
                // negative clock gives an empty range and no candidates.
                val displayingMinutes = ceil(activeTimer.getDisplayingClockAt(now).minutes).toInt()
                ((displayingMinutes - 1) downTo 0).forEach { minutesBefore ->
                    val time = executionStartTime + executionLength - minutesBefore.minutes - targetTotalTimeAtNow
                    // Candidates at or before now, and those past now plus spanInMinutes, are
                    // discarded. The rest are appended in rising time order, because minutesBefore
                    // counts down.
                    time.takeUnless {
                        time <= now || time > now + spanInMinutes.minutes
                    }?.let(times::add)
                }
            }
        }
        else -> {
            // now moved forward by the displayed clock; the candidates step back from this instant
            // one minute at a time.
            val getDisplayingDateTimeAt = now + activeTimer.getDisplayingClockAt(now)
            // Uses the same rounding as the executing branch. With the clock at 4.5 minutes and
            // now at 10:00:00, the instant above is 10:04:30, and the candidates are 10:00:30,
            // 10:01:30, 10:02:30, 10:03:30 and 10:04:30.
            val displayingMinutes = ceil(activeTimer.getDisplayingClockAt(now).minutes).toInt()
            ((displayingMinutes - 1) downTo 0).forEach { minutesBefore ->
                val time = getDisplayingDateTimeAt - minutesBefore.minutes
                // With spanInMinutes at 3, the example keeps 10:00:30, 10:01:30 and 10:02:30; the
                // two later candidates lie beyond 10:03:00 and are dropped.
                time.takeUnless {
                    time <= now || time > now + spanInMinutes.minutes
                }?.let(times::add)
            }
        }
    }

    // Keeps the first entry and those whose displayed clock falls on the spacing
    return times.map { time ->
        time.toRD() to copy(timerState = activeTimer.withDisplayingClock(activeTimer.getDisplayingClockAt(time), time))
    }.filterIndexed { i, (_, it) ->
        if (i == 0) true
        else {
            // The displayed clock of the copy made for this time, as set through
            // withDisplayingClock. A null clock drops the entry.
            val displayingClock = it.timerState.displayingClockOrNull
            // The clock's whole minutes must be a multiple of spacingInMinutes: with a spacing of
            // 5, clocks of 10 or 15 minutes stay and 12 is removed. A spacing of zero makes the
            // Int modulo throw ArithmeticException. distinct then removes pairs that are equal in
            // both time and payload.
            displayingClock != null && (displayingClock.minutes.toInt() % spacingInMinutes == 0)
        }
    }.distinct()
}

/**
 * Replaces every planner item whose entity.id equals scheduledItemId and which is a T with
 * update(it), wherever the variant holds planner items: day calendars, dashboard panels, habit
 * lists and organizer upcoming lists. Lists typed to one subtype are narrowed again with
 * filterIsInstance, so an item that update turns into another subtype is dropped from such a list.
 * The allDay result is cast to AllDay, which throws ClassCastException when allDay holds a Block,
 * and only Block entries are kept in blocks. Note, Notes, Tasks and Goals come back unchanged.
 */
inline fun <reified T : RDUIScheduledItem.Planner> AppWidgetContent.withUpdatedScheduledItem(scheduledItemId: String, update: (T) -> T): AppWidgetContent {
    // T is reified so that the inline body can check it is T at runtime. With T as the base
    // Planner type, every item with a matching id is updated; otherwise, matching items of other
    // subtypes are left untouched.
    return when (this) {
        is AppWidgetContent.MyDay -> copy(tabs = tabs.map { tab ->
            when (tab) {
                is RDMyDayAppWidgetTabContent.Planner -> tab.copy(
                    dayPlan = tab.dayPlan.copy(
                        calendar = tab.dayPlan.calendar.copy(
                            allDay = when (val allDay: RDDayBlockPlan = tab.dayPlan.calendar.allDay) {
                                is RDDayBlockPlan.AllDay -> allDay.copy(
                                    reminders = allDay.reminders.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                        .filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                                    sessions = allDay.sessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                        .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>()
                                )
                                is RDDayBlockPlan.Block -> allDay.copy(
                                    reminders = allDay.reminders.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                        .filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                                    notSegmentedSessions = allDay.notSegmentedSessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                        .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>(),
                                    segments = allDay.segments.map { segment ->
                                        segment.copy(sessions = segment.sessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                            .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>())
                                    }
                                )
                            } as RDDayBlockPlan.AllDay,
                            blocks = tab.dayPlan.calendar.blocks.map { block ->
                                when (val blockPlan: RDDayBlockPlan = block) {
                                    is RDDayBlockPlan.AllDay -> blockPlan.copy(
                                        reminders = blockPlan.reminders.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                            .filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                                        sessions = blockPlan.sessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                            .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>()
                                    )
                                    is RDDayBlockPlan.Block -> blockPlan.copy(
                                        reminders = blockPlan.reminders.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                            .filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                                        notSegmentedSessions = blockPlan.notSegmentedSessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                            .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>(),
                                        segments = blockPlan.segments.map { segment ->
                                            segment.copy(sessions = segment.sessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                                .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>())
                                        }
                                    )
                                }
                            }.filterIsInstance<RDDayBlockPlan.Block>()
                        )
                    ),
                    dashboardPanels = tab.dashboardPanels.map { panel ->
                        when (panel) {
                            is RDWidgetDashboardPanelContent.UpcomingKeyPlannerItems -> panel.copy(
                                plannerItems = panel.plannerItems.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                            )
                            is RDWidgetDashboardPanelContent.Backlog -> panel.copy(
                                items = panel.items.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                            )
                            is RDWidgetDashboardPanelContent.TodayHabits -> panel.copy(
                                scheduled = panel.scheduled.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it },
                                notScheduled = panel.notScheduled.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                            )
                            else -> panel
                        }
                    }
                )
                is RDMyDayAppWidgetTabContent.Dashboard -> tab.copy(panels = tab.panels.map { panel ->
                    when (panel) {
                        is RDWidgetDashboardPanelContent.UpcomingKeyPlannerItems -> panel.copy(
                            plannerItems = panel.plannerItems.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                        )
                        is RDWidgetDashboardPanelContent.Backlog -> panel.copy(
                            items = panel.items.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                        )
                        is RDWidgetDashboardPanelContent.TodayHabits -> panel.copy(
                            scheduled = panel.scheduled.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it },
                            notScheduled = panel.notScheduled.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                        )
                        else -> panel
                    }
                })
                else -> tab
            }
        })
        is AppWidgetContent.Habits -> copy(
            scheduled = scheduled.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it },
            notScheduled = notScheduled.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
        )
        is AppWidgetContent.Dashboard -> copy(panels = panels.map { panel ->
            when (panel) {
                is RDWidgetDashboardPanelContent.UpcomingKeyPlannerItems -> panel.copy(
                    plannerItems = panel.plannerItems.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                )
                is RDWidgetDashboardPanelContent.Backlog -> panel.copy(
                    items = panel.items.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                )
                is RDWidgetDashboardPanelContent.TodayHabits -> panel.copy(
                    scheduled = panel.scheduled.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it },
                    notScheduled = panel.notScheduled.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                )
                else -> panel
            }
        })
        is AppWidgetContent.Today -> copy(
            dayPlan = dayPlan.copy(
                calendar = dayPlan.calendar.copy(
                    allDay = when (val allDay: RDDayBlockPlan = dayPlan.calendar.allDay) {
                        is RDDayBlockPlan.AllDay -> allDay.copy(
                            reminders = allDay.reminders.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                .filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                            sessions = allDay.sessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>()
                        )
                        is RDDayBlockPlan.Block -> allDay.copy(
                            reminders = allDay.reminders.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                .filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                            notSegmentedSessions = allDay.notSegmentedSessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>(),
                            segments = allDay.segments.map { segment ->
                                segment.copy(sessions = segment.sessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                    .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>())
                            }
                        )
                    } as RDDayBlockPlan.AllDay,
                    blocks = dayPlan.calendar.blocks.map { block ->
                        when (val blockPlan: RDDayBlockPlan = block) {
                            is RDDayBlockPlan.AllDay -> blockPlan.copy(
                                reminders = blockPlan.reminders.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                    .filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                                sessions = blockPlan.sessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                    .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>()
                            )
                            is RDDayBlockPlan.Block -> blockPlan.copy(
                                reminders = blockPlan.reminders.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                    .filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                                notSegmentedSessions = blockPlan.notSegmentedSessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                    .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>(),
                                segments = blockPlan.segments.map { segment ->
                                    segment.copy(sessions = segment.sessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                        .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>())
                                }
                            )
                        }
                    }.filterIsInstance<RDDayBlockPlan.Block>()
                )
            ),
            dashboardPanels = dashboardPanels.map { panel ->
                when (panel) {
                    is RDWidgetDashboardPanelContent.UpcomingKeyPlannerItems -> panel.copy(
                        plannerItems = panel.plannerItems.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                    )
                    is RDWidgetDashboardPanelContent.Backlog -> panel.copy(
                        items = panel.items.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                    )
                    is RDWidgetDashboardPanelContent.TodayHabits -> panel.copy(
                        scheduled = panel.scheduled.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it },
                        notScheduled = panel.notScheduled.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                    )
                    else -> panel
                }
            }
        )
        is AppWidgetContent.ThisWeek -> copy(days = days.map { day ->
            day.copy(
                calendar = day.calendar.copy(
                    allDay = when (val allDay: RDDayBlockPlan = day.calendar.allDay) {
                        is RDDayBlockPlan.AllDay -> allDay.copy(
                            reminders = allDay.reminders.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                .filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                            sessions = allDay.sessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>()
                        )
                        is RDDayBlockPlan.Block -> allDay.copy(
                            reminders = allDay.reminders.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                .filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                            notSegmentedSessions = allDay.notSegmentedSessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>(),
                            segments = allDay.segments.map { segment ->
                                segment.copy(sessions = segment.sessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                    .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>())
                            }
                        )
                    } as RDDayBlockPlan.AllDay,
                    blocks = day.calendar.blocks.map { block ->
                        when (val blockPlan: RDDayBlockPlan = block) {
                            is RDDayBlockPlan.AllDay -> blockPlan.copy(
                                reminders = blockPlan.reminders.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                    .filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                                sessions = blockPlan.sessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                    .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>()
                            )
                            is RDDayBlockPlan.Block -> blockPlan.copy(
                                reminders = blockPlan.reminders.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                    .filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                                notSegmentedSessions = blockPlan.notSegmentedSessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                    .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>(),
                                segments = blockPlan.segments.map { segment ->
                                    segment.copy(sessions = segment.sessions.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it }
                                        .filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>())
                                }
                            )
                        }
                    }.filterIsInstance<RDDayBlockPlan.Block>()
                )
            )
        })
        is AppWidgetContent.Organizer.Objective -> copy(upcoming = upcoming.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it })
        is AppWidgetContent.Organizer.Universal -> copy(upcoming = upcoming.map { if (it.entity.id == scheduledItemId && it is T) update(it) else it })
        else -> this
    }
}

/**
 * Removes the session from day plans whose date equals date. Each MyDay tab handles this through
 * its own withRemovedSessionForDate, Today acts only when its dayPlan is for that date, and
 * ThisWeek acts only on matching days. Every other variant is returned as is.
 */
fun AppWidgetContent.withRemovedSessionForDate(sessionId: String, date: RDDateTimeDate): AppWidgetContent {
    return when (this) {
        is AppWidgetContent.MyDay -> copy(tabs = tabs.map { it.withRemovedSessionForDate(sessionId, date) })
        is AppWidgetContent.Today -> if (dayPlan.date == date) copy(dayPlan = dayPlan.withRemovedSession(sessionId)) else this
        is AppWidgetContent.ThisWeek -> copy(days = days.map { if (it.date == date) it.withRemovedSession(sessionId) else it })
        else -> this
    }
}

/**
 * Applies withUpdatedSubtaskState to the tasks, goals and objective organizers a variant holds.
 * Results for task and goal lists are cast back to RDUITask or RDUIGoal, so a call that returns
 * another type throws ClassCastException. Universal updates its tasks and goals but not its
 * organizer, and MyDay touches only Objective organizer tabs and Tasks tabs.
 */
fun AppWidgetContent.withUpdatedObjectiveSubtaskState(subtask: String, state: RDCompletableItemState): AppWidgetContent {
    return when (this) {
        is AppWidgetContent.Tasks -> copy(tasks = tasks.map { it.withUpdatedSubtaskState(subtask, state) as RDUITask })
        is AppWidgetContent.Goals -> copy(goals = goals.map { it.withUpdatedSubtaskState(subtask, state) as RDUIGoal })
        is AppWidgetContent.MyDay -> copy(tabs = tabs.map { tab ->
            when (tab) {
                is RDMyDayAppWidgetTabContent.Organizer.Objective -> tab.copy(organizer = tab.organizer.withUpdatedSubtaskState(subtask, state))
                is RDMyDayAppWidgetTabContent.Tasks -> tab.copy(tasks = tab.tasks.map { it.withUpdatedSubtaskState(subtask, state) as RDUITask })
                else -> tab
            }
        })
        is AppWidgetContent.Organizer.Objective -> copy(organizer = organizer.withUpdatedSubtaskState(subtask, state))
        is AppWidgetContent.Organizer.Universal -> copy(
            tasks = tasks.map { it.withUpdatedSubtaskState(subtask, state) as RDUITask },
            goals = goals.map { it.withUpdatedSubtaskState(subtask, state) as RDUIGoal }
        )
        else -> this
    }
}

/**
 * The when lists each of the eleven concrete variants without an else, so adding a variant fails
 * compilation here until it is handled. The same holds for withTimerState and
 * withIOSFocusedSectionIndex.
 */
fun AppWidgetContent.withLoadingTimerState(): AppWidgetContent {
    // Only the flag changes; content and timer state are copied over as they were.
    return when (this) {
        is AppWidgetContent.MyDay -> copy(isLoadingTimerState = true)
        is AppWidgetContent.Habits -> copy(isLoadingTimerState = true)
        is AppWidgetContent.Note -> copy(isLoadingTimerState = true)
        is AppWidgetContent.Notes -> copy(isLoadingTimerState = true)
        is AppWidgetContent.Tasks -> copy(isLoadingTimerState = true)
        is AppWidgetContent.Goals -> copy(isLoadingTimerState = true)
        is AppWidgetContent.Dashboard -> copy(isLoadingTimerState = true)
        is AppWidgetContent.Today -> copy(isLoadingTimerState = true)
        is AppWidgetContent.ThisWeek -> copy(isLoadingTimerState = true)
        is AppWidgetContent.Organizer.Objective -> copy(isLoadingTimerState = true)
        is AppWidgetContent.Organizer.Universal -> copy(isLoadingTimerState = true)
    }
}

/**
 * The state is mapped once. Only Today and the Planner tabs of MyDay store it, while every kind
 * clears isLoadingTimerState.
 */
fun AppWidgetContent.withTimerState(state: TimerState): AppWidgetContent {
    val mappedState = state.toRD()

    return when (this) {
        is AppWidgetContent.Today -> copy(timerState = mappedState, isLoadingTimerState = false)
        is AppWidgetContent.MyDay -> copy(tabs = tabs.map { if (it is RDMyDayAppWidgetTabContent.Planner) it.copy(timerState = mappedState) else it }, isLoadingTimerState = false)
        is AppWidgetContent.Habits -> copy(isLoadingTimerState = false)
        is AppWidgetContent.Note -> copy(isLoadingTimerState = false)
        is AppWidgetContent.Notes -> copy(isLoadingTimerState = false)
        is AppWidgetContent.Tasks -> copy(isLoadingTimerState = false)
        is AppWidgetContent.Goals -> copy(isLoadingTimerState = false)
        is AppWidgetContent.Dashboard -> copy(isLoadingTimerState = false)
        is AppWidgetContent.ThisWeek -> copy(isLoadingTimerState = false)
        is AppWidgetContent.Organizer.Objective -> copy(isLoadingTimerState = false)
        is AppWidgetContent.Organizer.Universal -> copy(isLoadingTimerState = false)
    }
}

/**
 * Stores the index on any variant without a range check; the index takes effect only when
 * viewingSections and toTimeline read it.
 */
fun AppWidgetContent.withIOSFocusedSectionIndex(index: Int): AppWidgetContent {
    return when (this) {
        is AppWidgetContent.MyDay -> copy(iOSFocusedSectionIndex = index)
        is AppWidgetContent.Habits -> copy(iOSFocusedSectionIndex = index)
        is AppWidgetContent.Note -> copy(iOSFocusedSectionIndex = index)
        is AppWidgetContent.Notes -> copy(iOSFocusedSectionIndex = index)
        is AppWidgetContent.Tasks -> copy(iOSFocusedSectionIndex = index)
        is AppWidgetContent.Goals -> copy(iOSFocusedSectionIndex = index)
        is AppWidgetContent.Dashboard -> copy(iOSFocusedSectionIndex = index)
        is AppWidgetContent.Today -> copy(iOSFocusedSectionIndex = index)
        is AppWidgetContent.ThisWeek -> copy(iOSFocusedSectionIndex = index)
        is AppWidgetContent.Organizer.Objective -> copy(iOSFocusedSectionIndex = index)
        is AppWidgetContent.Organizer.Universal -> copy(iOSFocusedSectionIndex = index)
    }
}

/**
 * Searches all planner items of the day calendar for one whose identifier equals the timer's
 * target, and the first match wins. A null target or no match gives null.
 */
val AppWidgetContent.Today.timerTarget: RDUIScheduledItem.Planner?
    get() = timerState.target?.let { targetEntity -> dayPlan.calendar.allPlannerItems.find { it.identifier == targetEntity } }
