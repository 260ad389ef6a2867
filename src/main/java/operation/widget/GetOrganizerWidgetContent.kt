/*
 * Loads one organizer, converts it to its detailed UI form and fills a widget tab with related
 * content, all under the tab id "organizer". Each variant resolves the item through the
 * repositories and returns null if the lookup or the UI conversion gives nothing. Both fetch
 * upcoming key planner items filtered to that organizer. Objective stops there, while Universal
 * also runs separate queries for notes, tasks, goals, trackers and templates, awaiting each in
 * turn.
 */
package operation.widget

import business.data.search.OrganizerFilter
import business.data.search.toOrganizerFilter

import component.widget.content.MyDayAppWidgetTabContent

import data.repository.QuerySpec

import entity.Organizer
import entity.support.Item
import entity.support.TaskStageType
import entity.support.ui.UIObjective
import entity.support.ui.asPlannerItems
import entity.support.ui.toUIGoal
import entity.support.ui.toUINote
import entity.support.ui.UIOrganizer
import entity.support.ui.toUIOrganizer
import entity.support.ui.toUITask
import entity.support.ui.toUITemplate
import entity.support.ui.toUITracker

import operation.planning.GetUpcomingKeyPlannerItems

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.operation.Operation

import ui.GoalStateFilterOption

sealed class GetOrganizerWidgetContent: Operation {
    /**
     * The cast below is checked against the UIObjective class at runtime, so the organizer passed
     * here must convert to a UIObjective or run throws.
     */
    class Objective(val organizer: Item<Organizer>, val repositories: Repositories): GetOrganizerWidgetContent() {
        suspend fun run(): MyDayAppWidgetTabContent.Organizer.Objective? {
            val entityOrganizer = repositories.getItem(organizer) ?: return null
            val uiOrganizer = entityOrganizer.toUIOrganizer(repositories, detailed = true) ?: return null
            // OrganizerFilter.and(organizer) limits the planner items to ones linked with this
            // organizer, and asPlannerItems converts the result into the form the widget content
            // takes.
            val plannerItems = GetUpcomingKeyPlannerItems(filter = OrganizerFilter.and(organizer), repositories = repositories).run().asPlannerItems
            return MyDayAppWidgetTabContent.Organizer.Objective(
                tabId = "organizer",
                organizer = uiOrganizer as UIObjective<entity.Objective>,
                upcoming = plannerItems
            )
        }
    }

    class Universal(val organizer: Item<Organizer>, val repositories: Repositories): GetOrganizerWidgetContent() {
       suspend fun run(): MyDayAppWidgetTabContent.Organizer.Universal? {
            val entityOrganizer = repositories.getItem(organizer) ?: return null
            val uiOrganizer = entityOrganizer.toUIOrganizer(repositories, detailed = true) ?: return null
            val upcomingKeyPlannerItems = GetUpcomingKeyPlannerItems(filter = OrganizerFilter.and(organizer), repositories = repositories).run().asPlannerItems
            // Each list query except templates is capped at five results, and each item is
            // converted with detailed = false, unlike the organizer itself.
            val recentNotes = repositories.notes.query(QuerySpec.allNotes(filter = organizer.toOrganizerFilter(), limit = 5)).map { it.toUINote(repositories, detailed = false) }
            // Only tasks in the Single.Started.Active or Repeatable.Active stage are fetched, so
            // paused, unstarted or finalized tasks are left out.
            val activeTasks = repositories.tasks.query(QuerySpec.nonFinalizedTasks(
                stageTypeFilter = listOf(TaskStageType.Single.Started.Active, TaskStageType.Repeatable.Active),
                organizerFilter = organizer.toOrganizerFilter(),
                limit = 5,
            )).map { it.toUITask(repositories, detailed = false) }
            val activeGoals = repositories.goals.query(QuerySpec.goals(
                organizerFilter = organizer.toOrganizerFilter(),
                stateFilter = listOf(GoalStateFilterOption.Active),
                limit = 5,
            )).map { it.toUIGoal(repositories, detailed = false) }
            val trackers = repositories.trackers.query(QuerySpec.trackers(
                organizerFilter = organizer.toOrganizerFilter(),
                limit = 5,
            )).map { it.toUITracker(repositories, detailed = false) }
            // This query is the only one here with no limit argument, so its size is whatever
            // QuerySpec.templates does by default.
            val templates = repositories.templates.query(QuerySpec.templates(organizerFilter = organizer.toOrganizerFilter())).map { it.toUITemplate(repositories, detailed = false) }

            return MyDayAppWidgetTabContent.Organizer.Universal(
                tabId = "organizer",
                organizer = uiOrganizer as UIOrganizer<Organizer>,
                upcoming = upcomingKeyPlannerItems,
                notes = recentNotes,
                tasks = activeTasks,
                goals = activeGoals,
                trackers = trackers,
                templates = templates
            )
        }
    }
}
