/*
 * Turns the render data of one widget tab into the ordered list of sections the iOS widget shows.
 * splitToSections picks a branch by tab type. Planner tabs give an optional timer followed by
 * block plans. Dashboard tabs give one section per panel, and note tabs give an optional folder
 * section followed by one section per note. Organizer tabs give organizer-bound sections in a
 * fixed order per kind. Task, goal and tracker tabs are chunked by widget size, and week planner
 * tabs give one section per day.
 */
package component.widget.ios

import presentation.communication.renderData.RDDayBlockPlan
import presentation.communication.renderData.RDDayPlan
import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.RDUICompletableItemKPISnapshot
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.RDUIFolder
import presentation.communication.renderData.RDUIGoal
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUINote
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUITask
import presentation.communication.renderData.RDUITemplate
import presentation.communication.renderData.RDUITracker
import presentation.communication.renderData.RDWidgetDashboardPanelContent
import presentation.communication.renderData.allBlockPlans
import presentation.communication.renderData.primaryKPIs
import presentation.communication.renderData.isOnDueOrNotCompletableEmpty
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toUIItem

import utils.takeUnlessEmpty

import org.welvitra.diary.core.extensionFunction.splitToChunks

/**
 * Each instance is one unit of the iOS widget. splitToSections returns them in the order they are
 * shown. Sealed, so a `when` over a section can be exhaustive. Adding a subclass breaks every such
 * `when` without an else branch until it handles the new case.
 */
sealed class IOSWidgetSection {
    /**
     * Produced only when the planner's timer state is not RDTimerState.Idle, and it is then always
     * the first section of the planner list.
     */
    data class Timer(val timerState: RDTimerState) : IOSWidgetSection()
    data class Block(val blockPlan: RDDayBlockPlan) : IOSWidgetSection()
    /**
     * The title is the dashboard tab's own title, repeated on every panel section of that tab, and
     * a null title passes through unchanged.
     */
    data class DashboardPanel(val panel: RDWidgetDashboardPanelContent, val title: String?): IOSWidgetSection()

    data class DayPlan(val dayPlan: RDDayPlan) : IOSWidgetSection()
    /**
     * Tasks, Goals and Trackers each hold one chunk returned by splitToChunks(itemsPerSection),
     * not the whole list of the tab.
     */
    data class Tasks(val tasks: List<RDUITask>) : IOSWidgetSection()
    data class Goals(val goals: List<RDUIGoal>) : IOSWidgetSection()
    data class Trackers(val trackers: List<RDUITracker>) : IOSWidgetSection()
    data class Note(val note: RDUINote) : IOSWidgetSection()
    data class NoteFolders(val folders: List<RDUIFolder>) : IOSWidgetSection()
    /**
     * Every variant here pairs its list with the organizer item it belongs to. That item is typed
     * RDUIItem.Valid, so only the valid case can be attached. Data-class equals and copy see only
     * the subclass constructor properties.
     */
    sealed class Organizer : IOSWidgetSection() {
        /**
         * splitToSections builds this once per call with toUIItem().toRD(), so every section from
         * one organizer tab receives the same value.
         */
        abstract val organizer: RDUIItem.Valid

        /**
         * Filled from primaryKPIs of the raw organizer, and only for Objective organizer tabs.
         */
        data class KPIs(val kpis: List<RDUICompletableItemKPISnapshot>, override val organizer: RDUIItem.Valid) : Organizer()
        data class Subtasks(
            val subtasks: List<RDUIEmbedding.SubtaskNode>,
            override val organizer: RDUIItem.Valid,
        ) : Organizer()
        data class Tasks(val tasks: List<RDUITask>, override val organizer: RDUIItem.Valid) : Organizer()
        data class Goals(val goals: List<RDUIGoal>, override val organizer: RDUIItem.Valid) : Organizer()
        data class Notes(val notes: List<RDUINote>, override val organizer: RDUIItem.Valid) : Organizer()
        data class Trackers(val trackers: List<RDUITracker>, override val organizer: RDUIItem.Valid) : Organizer()
        data class Templates(val templates: List<RDUITemplate>, override val organizer: RDUIItem.Valid) : Organizer()
        data class QuickAccess(val items: List<RDUIEmbedding.QuickAccess>, override val organizer: RDUIItem.Valid) : Organizer()
        data class UpcomingPlannerItems(val items: List<RDUIScheduledItem.Planner>, override val organizer: RDUIItem.Valid) : Organizer()

    }
}

/**
 * Produces one section list per call and keeps no state. Empty sources add no section, except that
 * Tasks, Goals, Trackers, Dashboard and WeekPlanner map their lists straight through, so their
 * result depends only on what the mapping or splitToChunks yields.
 */
fun RDMyDayAppWidgetTabContent.splitToSections(isLargeSize: Boolean): List<IOSWidgetSection> {
    // Used only by the Tasks, Goals and Trackers branches. For example, a large widget passes 2 to
    // splitToChunks and a small one passes 1.
    val itemsPerSection = if (isLargeSize) 2 else 1
    return when (this) {
        is RDMyDayAppWidgetTabContent.Planner -> buildList {
            if (this@splitToSections.timerState !is RDTimerState.Idle) {
                add(IOSWidgetSection.Timer(this@splitToSections.timerState))
            }
            // Drops every block plan for which isOnDueOrNotCompletableEmpty returns true. The
            // remaining plans keep their order from allBlockPlans and are added after the timer
            // section.
            addAll((this@splitToSections.dayPlan.calendar).allBlockPlans.filterNot { it.isOnDueOrNotCompletableEmpty() }.map { IOSWidgetSection.Block(it) })
        }
        is RDMyDayAppWidgetTabContent.Dashboard -> this.panels.map { IOSWidgetSection.DashboardPanel(it, this@splitToSections.title) }
        is RDMyDayAppWidgetTabContent.Notes -> buildList {
            // The folder section is added only when takeUnlessEmpty returns non-null, and it
            // stores the original folders list. Notes are then added one section per note, after
            // the folders.
            if (folders.takeUnlessEmpty() != null) add(IOSWidgetSection.NoteFolders(folders))
            addAll(notes.map { IOSWidgetSection.Note(it) })
        }
        is RDMyDayAppWidgetTabContent.Organizer -> {
            val organizer = this@splitToSections.organizer.toUIItem().toRD()
            when(this) {
                is RDMyDayAppWidgetTabContent.Organizer.Objective -> buildList {
                    // The order for Objective organizers is upcoming items, KPIs, subtasks, then
                    // quick accesses, and each section is added only when its source passes the
                    // takeUnlessEmpty check.
                    if (this@splitToSections.upcoming.takeUnlessEmpty() != null) add(IOSWidgetSection.Organizer.UpcomingPlannerItems(this@splitToSections.upcoming, organizer))
                    if (this@splitToSections.organizer.primaryKPIs.takeUnlessEmpty() != null) add(IOSWidgetSection.Organizer.KPIs(this@splitToSections.organizer.primaryKPIs, organizer))
                    // subtasks and quickAccesses are nullable, so the safe call skips the section
                    // when they are null. The !! then reads the same property again after the
                    // check has seen a non-null value.
                    if (this@splitToSections.organizer.subtasks?.takeUnlessEmpty() != null) add(IOSWidgetSection.Organizer.Subtasks(this@splitToSections.organizer.subtasks!!, organizer))
                    if (this@splitToSections.organizer.quickAccesses?.takeUnlessEmpty() != null) add(IOSWidgetSection.Organizer.QuickAccess(this@splitToSections.organizer.quickAccesses!!, organizer))
                }
                is RDMyDayAppWidgetTabContent.Organizer.Universal -> buildList {
                    // The order for Universal organizers is upcoming items, quick accesses, tasks,
                    // goals, notes, trackers, then templates. Unlike Objective organizers, these
                    // produce no KPI or subtask sections.
                    if (this@splitToSections.upcoming.takeUnlessEmpty() != null) add(IOSWidgetSection.Organizer.UpcomingPlannerItems(this@splitToSections.upcoming, organizer))
                    if (this@splitToSections.organizer.quickAccesses?.takeUnlessEmpty() != null) add(IOSWidgetSection.Organizer.QuickAccess(this@splitToSections.organizer.quickAccesses!!, organizer))
                    if (this@splitToSections.tasks.takeUnlessEmpty() != null) add(IOSWidgetSection.Organizer.Tasks(this@splitToSections.tasks, organizer))
                    if (this@splitToSections.goals.takeUnlessEmpty() != null) add(IOSWidgetSection.Organizer.Goals(this@splitToSections.goals, organizer))
                    if (this@splitToSections.notes.takeUnlessEmpty() != null) add(IOSWidgetSection.Organizer.Notes(this@splitToSections.notes, organizer))
                    if (this@splitToSections.trackers.takeUnlessEmpty() != null) add(IOSWidgetSection.Organizer.Trackers(this@splitToSections.trackers, organizer))
                    if (this@splitToSections.templates.takeUnlessEmpty() != null) add(IOSWidgetSection.Organizer.Templates(this@splitToSections.templates, organizer))
                }
            }
        }
        is RDMyDayAppWidgetTabContent.Tasks -> this.tasks.splitToChunks(itemsPerSection).map { IOSWidgetSection.Tasks(it) }
        is RDMyDayAppWidgetTabContent.Goals -> this.goals.splitToChunks(itemsPerSection).map { IOSWidgetSection.Goals(it) }
        is RDMyDayAppWidgetTabContent.Trackers -> this.trackers.splitToChunks(itemsPerSection).map { IOSWidgetSection.Trackers(it) }
        is RDMyDayAppWidgetTabContent.WeekPlanner -> this.days.map { IOSWidgetSection.DayPlan(it) }
    }
}
