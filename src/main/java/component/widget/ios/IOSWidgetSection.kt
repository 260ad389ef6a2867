package component.widget.ios

import presentation.communication.renderData.RDDayBlockPlan
import presentation.communication.renderData.RDDayPlan
import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.RDUIGoal
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIKPI
import presentation.communication.renderData.RDUINote
import presentation.communication.renderData.RDUINoteFolder
import presentation.communication.renderData.RDUITask
import presentation.communication.renderData.RDUITemplate
import presentation.communication.renderData.RDUITracker
import presentation.communication.renderData.RDUIUpcomingPlannerItem
import presentation.communication.renderData.RDWidgetDashboardPanelContent
import presentation.communication.renderData.getAllBlockPlans
import presentation.communication.renderData.getPrimaryKPIs
import presentation.communication.renderData.isOnDueOrNotCompletableEmpty
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toUIItem

import utils.takeUnlessEmpty

import org.welvitra.diary.core.extensionFunction.splitToChunks

/**
 * Each instance is one unit of the iOS widget. splitToSections returns them in the order they are
 * shown.
 */
sealed class IOSWidgetSection {
    data class Timer(val rdState: RDTimerState) : IOSWidgetSection()
    data class Block(val rdBlockPlan: RDDayBlockPlan) : IOSWidgetSection()
    data class DashboardPanel(val content: RDWidgetDashboardPanelContent, val title: String?): IOSWidgetSection()

    data class DayPlan(val rdPlan: RDDayPlan) : IOSWidgetSection()
    data class Tasks(val tasks: List<RDUITask>) : IOSWidgetSection()
    data class Goals(val goals: List<RDUIGoal>) : IOSWidgetSection()
    data class Trackers(val trackers: List<RDUITracker>) : IOSWidgetSection()
    data class Note(val note: RDUINote) : IOSWidgetSection()
    data class NoteFolders(val folders: List<RDUINoteFolder>) : IOSWidgetSection()
    /**
     * Every subclass passes myOrganizer up as organizer, so the two always hold the same value.
     * Data-class equals and copy see only the subclass constructor properties.
     */
    sealed class Organizer(val organizer: RDUIItem.Valid): IOSWidgetSection() {
        data class KPIs(val kpis: List<RDUIKPI>, val myOrganizer: RDUIItem.Valid) : Organizer(myOrganizer)
        data class Subtasks(
            val subtasks: List<RDUIEmbedding.SubtaskNode>,
            val myOrganizer: RDUIItem.Valid,
        ) : Organizer(myOrganizer)
        data class Tasks(val tasks: List<RDUITask>, val myOrganizer: RDUIItem.Valid) : Organizer(myOrganizer)
        data class Goals(val goals: List<RDUIGoal>, val myOrganizer: RDUIItem.Valid) : Organizer(myOrganizer)
        data class Notes(val notes: List<RDUINote>, val myOrganizer: RDUIItem.Valid) : Organizer(myOrganizer)
        data class Trackers(val trackers: List<RDUITracker>, val myOrganizer: RDUIItem.Valid) : Organizer(myOrganizer)
        data class Templates(val templates: List<RDUITemplate>, val myOrganizer: RDUIItem.Valid) : Organizer(myOrganizer)
        data class QuickAccess(val items: List<RDUIEmbedding.QuickAccess>, val myOrganizer: RDUIItem.Valid) : Organizer(myOrganizer)
        data class UpcomingPlannerItems(val upcoming: List<RDUIUpcomingPlannerItem>, val myOrganizer: RDUIItem.Valid) : Organizer(myOrganizer)

    }
}

fun RDMyDayAppWidgetTabContent.splitToSections(isLargeSize: Boolean): List<IOSWidgetSection> {
    return when (this) {
        is RDMyDayAppWidgetTabContent.Planner -> buildList {
            // An idle timer adds no section, so an idle planner shows only its blocks.
            if (this@splitToSections.timerState !is RDTimerState.Idle) {
                add(IOSWidgetSection.Timer(this@splitToSections.timerState))
            }
            // Blocks matching isOnDueOrNotCompletableEmpty are dropped. The rest keep the order
            // getAllBlockPlans gives them.
            addAll(getAllBlockPlans(this@splitToSections.dayPlan.calendar).filterNot { it.isOnDueOrNotCompletableEmpty() }.map { IOSWidgetSection.Block(it) })
        }
        is RDMyDayAppWidgetTabContent.Dashboard -> this.panels.map { IOSWidgetSection.DashboardPanel(it, this@splitToSections.title) }
        is RDMyDayAppWidgetTabContent.Notes -> buildList {
            // The folder section is added only for a non-empty list and always comes before the
            // notes. Each note gets its own section.
            if (folders.takeUnlessEmpty() != null) add(IOSWidgetSection.NoteFolders(folders))
            addAll(notes.map { IOSWidgetSection.Note(it) })
        }
        is RDMyDayAppWidgetTabContent.Organizer -> {
            // The organizer is converted once, and that one value is shared by every section built
            // below.
            val organizer = this@splitToSections.organizer.toUIItem().toRD()
            when(this) {
                is RDMyDayAppWidgetTabContent.Organizer.Objective -> buildList {
                    // Objective order is upcoming, KPIs, subtasks, quick access. A section is
                    // skipped when its list is empty, or null where nullable. An organizer with
                    // nothing to show yields an empty list.
                    if (this@splitToSections.upcoming.takeUnlessEmpty() != null) add(IOSWidgetSection.Organizer.UpcomingPlannerItems(this@splitToSections.upcoming, organizer))
                    if (this@splitToSections.organizer.getPrimaryKPIs().takeUnlessEmpty() != null) add(IOSWidgetSection.Organizer.KPIs(this@splitToSections.organizer.getPrimaryKPIs(), organizer))
                    // The !! relies on the null check just above reading the same property.
                    if (this@splitToSections.organizer.subtasks?.takeUnlessEmpty() != null) add(IOSWidgetSection.Organizer.Subtasks(this@splitToSections.organizer.subtasks!!, organizer))
                    if (this@splitToSections.organizer.quickAccesses?.takeUnlessEmpty() != null) add(IOSWidgetSection.Organizer.QuickAccess(this@splitToSections.organizer.quickAccesses!!, organizer))
                }
                is RDMyDayAppWidgetTabContent.Organizer.Universal -> buildList {
                    // Universal order is upcoming, quick access, tasks, goals, notes, trackers,
                    // templates. Empty lists add no section.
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
        is RDMyDayAppWidgetTabContent.Tasks -> this.tasks.splitToChunks(1).map { IOSWidgetSection.Tasks(it) }
        is RDMyDayAppWidgetTabContent.Goals -> this.goals.splitToChunks(1).map { IOSWidgetSection.Goals(it) }
        is RDMyDayAppWidgetTabContent.Trackers -> this.trackers.splitToChunks(1).map { IOSWidgetSection.Trackers(it) }
        is RDMyDayAppWidgetTabContent.WeekPlanner -> this.days.map { IOSWidgetSection.DayPlan(it) }
    }
}
