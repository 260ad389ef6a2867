/*
 * Rebuilds the cached render data for a list of app widgets and stores it per widget id. For each
 * widget it first loads the previously saved content, then picks a content-gathering operation
 * based on the widget's subtype. It maps the operation's UI results into render-data (RD) types
 * and saves them through WidgetHelper using the repositories' fileHelper. The iOS focused section
 * index from the old content is kept, and for MyDay the focused tab is kept too. The run ends by
 * logging how long the whole pass took.
 */
package operation.widget

import component.widget.AppWidgetContent
import component.widget.WidgetHelper
import component.widget.content.getWidgetContent

import entity.support.ui.UIEntity
import entity.support.ui.UIGoal
import entity.support.ui.UITask
import entity.support.ui.toUINote

import operation.habit.GetDateHabitReminders
import operation.note.GetNoteManagerViewContent
import operation.organizing.GetOrganizerManagerViewContent

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.screen.widgets.getView

import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import presentation.communication.renderData.RDUIAppWidget
import presentation.communication.renderData.RDUIGoal
import presentation.communication.renderData.RDUINote
import presentation.communication.renderData.RDUIObjective
import presentation.communication.renderData.RDUIOrganizer
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUITask
import presentation.communication.renderData.RDUITemplate
import presentation.communication.renderData.RDUITracker
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIFolder
import presentation.communication.renderData.toRDUIGoal
import presentation.communication.renderData.toRDUINote
import presentation.communication.renderData.toRDUIPlannerItem
import presentation.communication.renderData.toRDUITask

import ui.OrganizerManagerView
import ui.toUI

/**
 * Holds the widgets to refresh and the repositories that every content operation and the file
 * storage read from; the widgets are processed one after another in list order.
 */
class RefreshWidgetRenderData(val widgets: List<AppWidget>, val repositories: Repositories): Operation {

    /**
     * Suspends while each content operation runs; an exception thrown in any branch, such as a
     * failed cast, propagates out of forEach, and the widgets after it are not refreshed in that
     * run.
     */
    suspend fun run() {
        // Start time used to compute the cost that is logged at the end.
        val now = dateTimeNow()

        widgets.forEach { widget ->
            val previousContent = WidgetHelper.getContent(widget.widgetId, repositories.fileHelper)
            // The UI form supplies the widget id used as the storage key and, for several
            // subtypes, the config converted to RD.
            val uiWidget = widget.toUI(repositories)
            when(widget) {
                is AppWidget.Notes -> {
                    // Only the first element of the returned pair is read; the widget's limit is
                    // widened to Long for the operation.
                    val pair = GetNoteManagerViewContent(widget.view, widget.limit.toLong(), repositories).run()
                    val result = pair.first
                    val folders = result.folders.map { it.toRDUIFolder() }
                    val notes = result.notes.map { it.toRDUINote() }
                    // Every rebuilt content is saved with in every branch.
                    WidgetHelper.saveContent(uiWidget.widgetId, AppWidgetContent.Notes(folders, notes, iOSFocusedSectionIndex = previousContent?.iOSFocusedSectionIndex ?: 0), repositories.fileHelper)
                }
                is AppWidget.Habits -> {
                    // Habit reminders are fetched for today's date and split by destructuring into
                    // pending and completed lists, each mapped to planner-item RD.
                    val (pendingHabits, completedHabits) = GetDateHabitReminders(DateTimeDate.today(), null, true, repositories).run()
                    val rdPending = pendingHabits.map { it.toRDUIPlannerItem() }
                    val rdCompleted = completedHabits.map { it.toRDUIPlannerItem() }
                    WidgetHelper.saveContent(uiWidget.widgetId, AppWidgetContent.Habits(rdPending, rdCompleted, iOSFocusedSectionIndex = previousContent?.iOSFocusedSectionIndex ?: 0), repositories.fileHelper)
                }
                is AppWidget.MyDay -> {
                    // falls back to a default MyDay widget when the configured one yields no tabs
                    val result = GetMyDayAppWidgetTabsContent(widget, repositories).run().let { if (it.isEmpty()) GetMyDayAppWidgetTabsContent(AppWidget.MyDay(widget.widgetId), repositories).run() else it }.map { it.toRD() }
                    // The focused tab is kept only when the previous content was also MyDay; for
                    // any other or missing previous content it becomes null.
                    WidgetHelper.saveContent(uiWidget.widgetId, AppWidgetContent.MyDay(uiWidget.toRD() as RDUIAppWidget.MyDay, result, (previousContent as? AppWidgetContent.MyDay)?.focusedTab, iOSFocusedSectionIndex = previousContent?.iOSFocusedSectionIndex ?: 0), repositories.fileHelper)
                }
                is AppWidget.Dashboard -> {
                    // Panels whose content lookup returns null are dropped, so the list can be
                    // shorter than the configured panels: with 3 panels and one null result, 2
                    // entries are saved.
                    val result = widget.panels.mapNotNull { panelConfig ->
                        panelConfig.getWidgetContent(repositories)
                    }.map { it.toRD() }
                    WidgetHelper.saveContent(uiWidget.widgetId, AppWidgetContent.Dashboard(result, iOSFocusedSectionIndex = previousContent?.iOSFocusedSectionIndex ?: 0), repositories.fileHelper)
                }
                is AppWidget.Note -> {
                    // When no note exists for the id, nothing is saved and whatever was stored
                    // earlier for this widget stays in place.
                    repositories.notes.getItem(widget.noteId)?.let {
                        val note = it.toUINote(repositories, true).toRDUINote()
                        WidgetHelper.saveContent(uiWidget.widgetId, AppWidgetContent.Note(note, iOSFocusedSectionIndex = previousContent?.iOSFocusedSectionIndex ?: 0), repositories.fileHelper)
                    }
                }
                is AppWidget.Tasks -> {
                    // The widget's view is cast to OrganizerManagerView before the lookup, and the
                    // limit is widened to Long.
                    val content = GetOrganizerManagerViewContent(widget.getView() as OrganizerManagerView, limit = widget.limit.toLong(), repositories = repositories).run(true)
                    // Only UITask organizers are kept; any other organizer kind in the result is
                    // dropped.
                    val tasks = content.organizers.filterIsInstance<UITask>().map { it.toRDUITask() }
                    WidgetHelper.saveContent(uiWidget.widgetId, AppWidgetContent.Tasks(tasks, iOSFocusedSectionIndex = previousContent?.iOSFocusedSectionIndex ?: 0), repositories.fileHelper)
                }
                is AppWidget.Goals -> {
                    val content = GetOrganizerManagerViewContent(widget.getView() as OrganizerManagerView, limit = widget.limit.toLong(), repositories = repositories).run(true)
                    // Uses the same lookup as the Tasks branch but keeps only UIGoal organizers.
                    val goals = content.organizers.filterIsInstance<UIGoal>().map { it.toRDUIGoal() }
                    WidgetHelper.saveContent(uiWidget.widgetId, AppWidgetContent.Goals(goals, iOSFocusedSectionIndex = previousContent?.iOSFocusedSectionIndex ?: 0), repositories.fileHelper)
                }
                is AppWidget.Today -> {
                    val result = GetTodayWidgetContent(widget.filter, widget.dashboardPanels, repositories).run()
                    // The RD form of the result is cast to the Planner tab content so its fields
                    // can be copied one by one into the Today content alongside the widget config.
                    val planner = (result.toRD() as RDMyDayAppWidgetTabContent.Planner)
                    WidgetHelper.saveContent(uiWidget.widgetId, AppWidgetContent.Today(
                            config = uiWidget.toRD() as RDUIAppWidget.Today,
                            filter = planner.filter,
                            themes = planner.themes,
                            timerState = planner.timerState,
                            dayPlan = planner.dayPlan,
                            dashboardPanels = planner.dashboardPanels,
                            iOSFocusedSectionIndex = previousContent?.iOSFocusedSectionIndex ?: 0
                    ), repositories.fileHelper)
                }
                is AppWidget.ThisWeek -> {
                    val result = GetThisWeekWidgetContent(widget.filter, widget.hideToday, widget.priorities, widget.types, widget.excludedBlocks, widget.viewNextWeek, repositories).run()
                    // The RD form is cast to WeekPlanner, and its week start, next-week flag and
                    // days are copied into the ThisWeek content.
                    val weekPlanner = (result.toRD() as RDMyDayAppWidgetTabContent.WeekPlanner)
                    WidgetHelper.saveContent(uiWidget.widgetId, AppWidgetContent.ThisWeek(
                            uiWidget.toRD() as RDUIAppWidget.ThisWeek,
                            weekPlanner.weekStart,
                            weekPlanner.viewingNextWeek,
                            weekPlanner.days,
                            iOSFocusedSectionIndex = previousContent?.iOSFocusedSectionIndex ?: 0
                    ), repositories.fileHelper)
                }
                is AppWidget.Organizer.Objective -> {
                    // A null result means no content could be built for this organizer, and then
                    // nothing is saved; otherwise the organizer and its upcoming items are each
                    // converted to RD through UIEntity and cast to their expected RD types.
                    GetOrganizerWidgetContent.Objective(widget.organizer, repositories).run()?.let {
                        WidgetHelper.saveContent(uiWidget.widgetId, AppWidgetContent.Organizer.Objective(
                                uiWidget.toRD() as RDUIAppWidget.Organizer,
                                (it.organizer as UIEntity<*>).toRD() as RDUIObjective,
                                it.upcoming.map { item -> (item as UIEntity<*>).toRD() as RDUIScheduledItem.Planner },
                                iOSFocusedSectionIndex = previousContent?.iOSFocusedSectionIndex ?: 0
                        ), repositories.fileHelper)
                    }
                }
                is AppWidget.Organizer.Universal -> {
                    // Same pattern as Objective, but with six item lists (upcoming, notes, tasks,
                    // goals, trackers, templates), each converted through UIEntity and cast to its
                    // specific RD type.
                    GetOrganizerWidgetContent.Universal(widget.organizer, repositories).run()?.let {
                        WidgetHelper.saveContent(uiWidget.widgetId, AppWidgetContent.Organizer.Universal(
                                uiWidget.toRD() as RDUIAppWidget.Organizer,
                                (it.organizer as UIEntity<*>).toRD() as RDUIOrganizer,
                                it.upcoming.map { i -> (i as UIEntity<*>).toRD() as RDUIScheduledItem.Planner },
                                it.notes.map { i -> (i as UIEntity<*>).toRD() as RDUINote },
                                it.tasks.map { i -> (i as UIEntity<*>).toRD() as RDUITask },
                                it.goals.map { i -> (i as UIEntity<*>).toRD() as RDUIGoal },
                                it.trackers.map { i -> (i as UIEntity<*>).toRD() as RDUITracker },
                                it.templates.map { i -> (i as UIEntity<*>).toRD() as RDUITemplate },
                                iOSFocusedSectionIndex = previousContent?.iOSFocusedSectionIndex ?: 0
                        ), repositories.fileHelper)
                    }
                }
            }
        }
        // Logs the elapsed time as the difference between the current time and the start time
        // taken at the beginning of run.
        loge { "RefreshWidgetRenderData run: cost: ${dateTimeNow() - now}" }
    }
}
