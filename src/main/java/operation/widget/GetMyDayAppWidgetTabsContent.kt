/*
 * Builds the content for every tab configured on a MyDay app widget, loading the tabs concurrently
 * and leaving out tabs that yield nothing. run starts one async job per entry in config.tabs
 * inside a coroutineScope, and all jobs share the same repositories. If any job throws, the scope
 * cancels the others and run rethrows. contentForTab picks a loader by tab subtype and stamps its
 * result with the tab's id, so each result can be matched back to its tab.
 */
package operation.widget

import component.widget.content.MyDayAppWidgetTab
import component.widget.content.MyDayAppWidgetTabContent
import component.widget.content.getWidgetContent

import entity.support.ui.UIGoal
import entity.support.ui.UITask
import entity.support.ui.UITracker

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import operation.note.GetNoteManagerViewContent
import operation.organizing.GetOrganizerManagerViewContent

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.screen.widgets.AppWidget

import ui.OrganizerManagerView

class GetMyDayAppWidgetTabsContent(
    val config: AppWidget.MyDay,
    val repositories: Repositories,
) : Operation {

    suspend fun run(): List<MyDayAppWidgetTabContent> =
        coroutineScope {
            // awaitAll returns results in the order of config.tabs. filterNotNull can then make
            // the list shorter than config.tabs, so positions need not line up with the config and
            // tabId is what identifies each entry.
            config.tabs.map { tab ->
                async {
                    contentForTab(tab)
                }
            }.awaitAll().filterNotNull()
        }

    /**
     * Only the two Organizer branches can return null, and only when their operation returns null.
     * Every other branch always yields content.
     */
    private suspend fun contentForTab(tab: MyDayAppWidgetTab): MyDayAppWidgetTabContent? {
        return when (tab) {
            is MyDayAppWidgetTab.Planner -> {
                // The operation is not given tab.id, so tabId is filled in here through copy.
                GetTodayWidgetContent(
                    filter = tab.filter,
                    dashboardPanels = tab.dashboardPanels,
                    repositories = repositories
                ).run().copy(tabId = tab.id)
            }
            is MyDayAppWidgetTab.WeekPlanner -> {
                GetThisWeekWidgetContent(
                    filter = tab.filter,
                    hideToday = tab.hideToday,
                    priorities = tab.priorities,
                    types = tab.types,
                    excludedBlocks = tab.excludedBlocks,
                    viewNextWeek = tab.viewNextWeek,
                    repositories = repositories
                ).run().copy(tabId = tab.id)
            }
            is MyDayAppWidgetTab.Tasks -> {
                // tab.view is cast to OrganizerManagerView. A view of another type throws
                // ClassCastException, which leaves run and cancels the sibling tabs. The Int limit
                // is widened to Long.
                GetOrganizerManagerViewContent(
                    view = tab.view as OrganizerManagerView,
                    "",
                    limit = tab.limit.toLong(),
                    repositories = repositories
                ).run(objectiveWithQuickAccess = true).let {
                    // The organizer list may mix kinds, and only UITask entries are kept. For
                    // example, with limit 10 and a result of 7 tasks and 3 goals, the tab shows 7
                    // tasks.
                    MyDayAppWidgetTabContent.Tasks(
                        tabId = tab.id,
                        tasks = it.organizers.filterIsInstance<UITask>()
                    )
                }
            }
            is MyDayAppWidgetTab.Goals -> {
                // Same query as the Tasks branch but without objectiveWithQuickAccess, and only
                // UIGoal entries are kept.
                GetOrganizerManagerViewContent(
                    view = tab.view as OrganizerManagerView,
                    "",
                    limit = tab.limit.toLong(),
                    repositories = repositories
                ).run().let {
                    MyDayAppWidgetTabContent.Goals(
                        tabId = tab.id,
                        goals = it.organizers.filterIsInstance<UIGoal>()
                    )
                }
            }
            is MyDayAppWidgetTab.Notes -> {
                // run returns a pair-like value, and only its first component is used here.
                GetNoteManagerViewContent(
                    view = tab.view,
                    limit = tab.limit.toLong(),
                    repositories = repositories
                ).run().first.let {
                    MyDayAppWidgetTabContent.Notes(
                        tabId = tab.id,
                        folders = if (tab.showFolders) it.folders else emptyList(),
                        notes = it.notes
                    )
                }
            }
            is MyDayAppWidgetTab.Trackers -> {
                GetOrganizerManagerViewContent(
                    view = tab.view as OrganizerManagerView,
                    "",
                    limit = tab.limit.toLong(),
                    repositories = repositories
                ).run().let {
                    MyDayAppWidgetTabContent.Trackers(
                        tabId = tab.id,
                        trackers = it.organizers.filterIsInstance<UITracker>()
                    )
                }
            }
            is MyDayAppWidgetTab.Organizer.Objective -> {
                // A null result drops this tab from run's output.
                GetOrganizerWidgetContent.Objective(
                    organizer = tab.organizer,
                    repositories = repositories
                ).run()?.copy(tabId = tab.id)
            }

            is MyDayAppWidgetTab.Organizer.Universal -> {
                GetOrganizerWidgetContent.Universal(
                    organizer = tab.organizer,
                    repositories = repositories
                ).run()?.copy(tabId = tab.id)
            }

            is MyDayAppWidgetTab.Dashboard -> {
                MyDayAppWidgetTabContent.Dashboard(
                    tabId = tab.id,
                    title = tab.title,
                    panels = tab.panels.map {
                        // Panels load one after another within this tab's job. Panels returning
                        // null are dropped, so a Dashboard tab can appear with no panels.
                        it.getWidgetContent(repositories)
                    }.filterNotNull()
                )
            }
        }
    }
}
