/*
 * Fills a lazy list with the items of one My Day widget tab, choosing them by the variant of the
 * tab content. The class is a function object over LazyListScope that passes its captured values
 * on to the lazyListContent extension. Entry lists use Glance's items(count, itemId) form: a key
 * object built over the list gives each index its id, and a per-item class, invoked with the item
 * scope and the index, draws that entry.
 */
package app.ixbetro.widget.myDay

import androidx.glance.appwidget.lazy.LazyListScope
import component.widget.AppWidgetContent
import component.widget.content.MyDayAppWidgetTab
import entity.support.WeekDay
import org.welvitra.diary.screen.widgets.AppWidget
import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.items
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.base.item.WidgetCenteredText
import app.ixbetro.widget.base.item.WidgetFolder
import app.ixbetro.widget.base.item.WidgetOrganizerTabContent
import app.ixbetro.widget.base.item.WidgetPremiumUpgradeView
import app.ixbetro.widget.base.item.WidgetSimpleGrid
import app.ixbetro.widget.base.item.WidgetTimerState
import app.ixbetro.widget.base.item.WidgetWeekDay
import org.torsavan.diary.R
import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.allBlockPlans
import presentation.communication.renderData.isOnDueOrNotCompletableEmpty
import presentation.communication.renderData.timerTarget

private class MyDayWidgetCompanionLazyListContent(
    private val config: AppWidget.MyDay,
    private val enabled: Boolean,
    private val tabContent: RDMyDayAppWidgetTabContent,
    private val contentDay: AppWidgetContent.MyDay,
    private val tab: MyDayAppWidgetTab,
    private val weekStart: WeekDay
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.lazyListContent(
        config = config,
        enabled = enabled,
        tabContent = tabContent,
        contentDay = contentDay,
        tab = tab,
        weekStart = weekStart
    )
}

/**
 * Adds one tab's content to the list, from the widget's list item classes: the planner's timer row,
 * block plans and panels; the week planner's days; the tasks, goals, notes (folder grid first),
 * trackers, an organizer tab's sections ([tab] gives them) and dashboard panels. Goals, organizer
 * and dashboard show the premium prompt instead when not [enabled].
 */
internal fun LazyListScope.lazyListContent(
    config: AppWidget.MyDay,
    enabled: Boolean,
    tabContent: RDMyDayAppWidgetTabContent,
    contentDay: AppWidgetContent.MyDay,
    tab: MyDayAppWidgetTab?,
    weekStart: WeekDay
) {
    when (tabContent) {
        is RDMyDayAppWidgetTabContent.Planner -> {
            // The timer row is added for an active timer that has a target, or while the timer
            // state is still loading; an active timer without a target adds no row.
            if ((tabContent.timerState is RDTimerState.Active && tabContent.timerTarget != null) || contentDay.isLoadingTimerState) {
                item {
                    Box(modifier = GlanceModifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)) {
                        // compact equals the loading flag, so a row shown because a timer is
                        // active is never compact.
                        WidgetTimerState(planner = tabContent, color = config.backgroundColor, compact = contentDay.isLoadingTimerState)
                    }
                }
            }
            // Plans for which isOnDueOrNotCompletableEmpty holds are dropped first, so they count
            // neither as items nor against the empty check below.
            val blockPlans = tabContent.dayPlan.calendar.allBlockPlans.filter { !it.isOnDueOrNotCompletableEmpty() }
            items(blockPlans.size, MyDayBlockIdLookup(blockPlans)) { MyDayPlanItem(blockPlans, tabContent, config)(this, it) }
            // When every plan was filtered out, the empty_planner text takes their place, and the
            // dashboard panels are still added after it.
            if (blockPlans.isEmpty()) {
                item { WidgetCenteredText(text = getGlanceString(R.string.empty_planner)) }
            }
            // Panels come last in the planner tab and use the same key and item classes as the
            // Dashboard tab.
            val panels = tabContent.dashboardPanels
            items(panels.size, DefaultPanelKey(panels)) { MyDayPanelItem(panels, weekStart)(this, it) }
        }
        is RDMyDayAppWidgetTabContent.WeekPlanner -> {
            // Days use the list overload of items, and each id is the date's hash code widened to
            // Long.
            items(tabContent.days, itemId = { it.date.hashCode().toLong() }) { WidgetWeekDay(dayPlan = it) }
        }
        is RDMyDayAppWidgetTabContent.Tasks -> {
            items(tabContent.tasks.size, TaskKey(tabContent.tasks)) { MyDayTaskItem(tabContent.tasks)(this, it) }
        }
        is RDMyDayAppWidgetTabContent.Goals -> {
            // The prompt is a single item named by the tab's string resource, so none of the goals
            // are added.
            if (!enabled) {
                item { WidgetPremiumUpgradeView(widgetTypeName = getGlanceString(R.string.goals_tab)) }
            } else {
                items(tabContent.goals.size, GoalKey(tabContent.goals)) { MyDayGoalItem(tabContent.goals)(this, it) }
            }
        }
        is RDMyDayAppWidgetTabContent.Notes -> {
            // The folder grid is one item however many folders there are, and it is added first,
            // so it heads the list even when there are no notes.
            item { WidgetSimpleGrid(items = tabContent.folders, horizontalSpacing = 0.dp) { e -> WidgetFolder(e) } }
            items(tabContent.notes.size, NoteKey(tabContent.notes)) { MyDayNoteItem(tabContent.notes)(this, it) }
        }
        is RDMyDayAppWidgetTabContent.Trackers -> {
            items(tabContent.trackers.size, TrackerKey(tabContent.trackers)) { MyDayTrackerItem(tabContent.trackers)(this, it) }
        }
        is RDMyDayAppWidgetTabContent.Organizer -> {
            if (!enabled) {
                item { WidgetPremiumUpgradeView(widgetTypeName = getGlanceString(R.string.organizer_tab)) }
            } else {
                (tab as? MyDayAppWidgetTab.Organizer)?.let {
                    // Reached only when tab is an Organizer config, so for a null or other tab the
                    // list stays empty. This scope is passed as parent so that the organizer
                    // content adds its own items.
                    WidgetOrganizerTabContent(
                        tabConfig = it,
                        tabContent = tabContent,
                        weekStart = weekStart,
                        widgetBackground = config.backgroundColor,
                        parent = this
                    )
                }
            }
        }
        is RDMyDayAppWidgetTabContent.Dashboard -> {
            if (!enabled) {
                item { WidgetPremiumUpgradeView(widgetTypeName = getGlanceString(R.string.dashboard_tab)) }
            } else {
                items(tabContent.panels.size, DefaultPanelKey(tabContent.panels)) { MyDayPanelItem(tabContent.panels, weekStart)(this, it) }
            }
        }
    }
}
