/*
 * Assembles today's planner content for a widget by loading, concurrently in one coroutine scope,
 * the UI form of the optional filter, the timer state, today's day plan and each dashboard panel's
 * content. The scope returns only after every child finishes, and a failing child cancels the
 * rest.
 */
package operation.widget

import business.data.search.OrganizerFilter

import component.widget.content.MyDayAppWidgetTabContent
import component.widget.content.WidgetDashboardPanelConfig
import component.widget.content.getWidgetContent

import entity.ui.toUINullable

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import operation.scheduler.GetDayPlan
import operation.timer.GetTimerState

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

import ui.filterForOrganizer

class GetTodayWidgetContent(
    val filter: OrganizerFilter?,
    val dashboardPanels: List<WidgetDashboardPanelConfig>,
    val repositories: Repositories
) : Operation {
    suspend fun run(): MyDayAppWidgetTabContent.Planner = coroutineScope {
        val uiModelDeferred = async { filter.toUINullable(repositories) }
        val timerStateDeferred = async { GetTimerState(repositories).run() }

        val dayPlanDeferred = async {
            GetDayPlan(repositories).runForDate(DateTimeDate.today()).let {
              // A null filter keeps the whole day plan unfiltered.
              if (filter != null) {
                  it.filterForOrganizer(filter)
              } else {
                  it
              }
            }
        }

        // Each panel loads in its own nested async, awaitAll keeps panel order, and panels
        // yielding null content are dropped.
        val dashboardPanelsDeferred = async {
            dashboardPanels.map { panel ->
                async {
                    panel.getWidgetContent(repositories)
                }
            }.awaitAll().filterNotNull()

        }

        val dayPlan = dayPlanDeferred.await()
        // The plan's themes become the day's items, while the full plan is passed along too.
        val itemsForDay = dayPlan.structure.themes
        val timerState = timerStateDeferred.await()
        val uiFilter = uiModelDeferred.await()
        MyDayAppWidgetTabContent.Planner(
            "today",
            uiFilter,
            itemsForDay,
            timerState,
            dayPlan,
            dashboardPanelsDeferred.await()
        )
    }
}
