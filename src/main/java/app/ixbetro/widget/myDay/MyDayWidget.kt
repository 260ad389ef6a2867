/*
 * Draws a home-screen "My Day" widget with Glance. The widget first loads its stored configuration
 * and its cached content, then shows a scrollable column with optional tab chips above the body of
 * the tab being viewed. WidgetContent keys the content load on the widget id and a timestamp held
 * in Glance state, so writing a new timestamp makes the widget read the content again.
 * MyDayContent then works out the focused tab and checks whether the viewed content belongs to it.
 * It chooses list items by the kind of content, and several kinds are gated behind premium. The
 * title, the tap target and the tab-chip callbacks all come from that same viewed content and
 * configuration.
 */
package app.ixbetro.widget.myDay

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.currentState
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.padding
import app.ixbetro.component.FileHelperImpl
import app.ixbetro.component.PreferencesImpl
import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.asWidgetIdentifier
import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.glanceIcon
import app.ixbetro.widget.timePreferenceKey
import app.ixbetro.widget.base.BaseGlanceAppWidget
import app.ixbetro.widget.base.HandleWidgetStateActionCallback
import app.ixbetro.widget.base.item.WidgetBlockPlan
import app.ixbetro.widget.base.item.WidgetCenteredText
import app.ixbetro.widget.base.item.WidgetChip
import app.ixbetro.widget.base.item.WidgetDivider
import app.ixbetro.widget.base.item.WidgetFolder
import app.ixbetro.widget.base.item.WidgetOrganizerTabContent
import app.ixbetro.widget.base.item.WidgetPremiumUpgradeView
import app.ixbetro.widget.base.item.WidgetScaffold
import app.ixbetro.widget.base.item.WidgetSimpleGrid
import app.ixbetro.widget.base.item.WidgetSimpleNote
import app.ixbetro.widget.base.item.WidgetSimpleObjective
import app.ixbetro.widget.base.item.WidgetSimpleTracker
import app.ixbetro.widget.base.item.WidgetTimerState
import app.ixbetro.widget.base.item.WidgetWeekDay
import app.ixbetro.widget.base.item.dashboard.WidgetDashboardPanel
import component.DateTimeWeek
import component.isNextWeek
import component.widget.AppWidgetContent
import component.widget.WidgetCenter
import component.widget.WidgetHelper
import component.widget.content.MyDayAppWidgetTab
import component.widget.viewingTab
import entity.support.WeekDay
import kotlinx.coroutines.runBlocking
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.platform.formatSimple
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget
import org.torsavan.diary.R
import org.kodein.di.instance
import presentation.NavigationCommand
import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.allBlockPlans
import presentation.communication.renderData.blockInfoOrNull
import presentation.communication.renderData.isOnDueOrNotCompletableEmpty
import presentation.communication.renderData.timerTarget
import presentation.communication.renderData.toCore
import serializable.toSerializable

/**
 * Glance widget that overrides only WidgetContent. The drawing logic sits in the companion object,
 * so it can run with config and content supplied directly.
 */
class MyDayWidget : BaseGlanceAppWidget() {

    @Composable
    override fun WidgetContent(context: Context, id: GlanceId) = GlanceTheme {
        val preferences = currentState<Preferences>()
        // Falls back to 0 when the state has no timestamp. The value is a remember key below, so
        // storing a new time forces the content to be read again.
        val time = preferences[timePreferenceKey] ?: 0L
        // The injector may be null. In that case widgetCenter is null too, and the default
        // configuration below is used.
        val widgetCenter: WidgetCenter? = injector?.instance()
        // runBlocking holds composition until the lookup returns. If the lookup finds nothing, or
        // finds a widget of another AppWidget type, the safe cast gives null and a fresh
        // AppWidget.MyDay is built for this id.
        val config = widgetCenter?.let { runBlocking { it.getById(id.asWidgetIdentifier) } } as? AppWidget.MyDay
            ?: AppWidget.MyDay(id.asWidgetIdentifier)
        // The content is read through FileHelperImpl only once per id and time pair. If the stored
        // content is not a MyDay, the cast gives null and the widget body stays empty.
        val content = remember(id, time) {
            WidgetHelper.getContent(
                id.asWidgetIdentifier,
                FileHelperImpl
            ) as? AppWidgetContent.MyDay
        }

        // Reads the week start from preferences, which replaces the Monday default of
        // MyDayContent.
        val localWeekStart = PreferencesImpl.weekStart

        MyDayContent(config, content, weekStart = localWeekStart)
    }

    companion object {
        @Composable
        fun MyDayContent(
            config: AppWidget.MyDay,
            content: AppWidgetContent.MyDay?,
            weekStart: WeekDay = WeekDay.Monday
        ) {
            // Tab config whose id equals the focused tab. It is null when content is null or no
            // tab matches. getTitle then uses the content-based title, and the Organizer branch
            // draws nothing.
            val currentConfig = config.tabs.firstOrNull { it.id == content?.focusedTab }
            val currentContent: RDMyDayAppWidgetTabContent? = content?.viewingTab
            // True only when a focused tab exists and the viewed content carries another tabId.
            // For example, focusedTab "b" with content for tab "a" gives true. A null focusedTab
            // always gives false.
            val isTabMismatch = content?.focusedTab?.let {
                currentContent?.tabId != it
            } ?: false
            // The title and the tap action follow the viewed content. The add action opens the app
            // with an AddPlannerItem command that has a null argument.
            WidgetScaffold(
                title = getTitle(config = currentConfig, content = currentContent),
                config = config,
                addAction = RemoteAction.launchMainWithCommand(NavigationCommand.AddPlannerItem(null)),
                clickAction = getTapAction(currentContent)
            ) {
                // A null content leaves the scaffold body empty, with no chips and no trailing
                // padding.
                content?.let {
                    LazyColumn {
                        // Chips are drawn only when there are at least two tabs. With one tab or
                        // none, an empty item is added in their place.
                        if (config.tabs.size > 1) {
                            item {
                                Row(modifier = GlanceModifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)) {
                                    config.tabs.forEach {
                                        Box(modifier = GlanceModifier.padding(end = 6.dp)) {
                                            // isSelected uses the focused tab or, when none is
                                            // focused, the first configured tab. With tabs [a, b]
                                            // and focusedTab null, chip a is selected.
                                            WidgetChip(
                                                icon = it.glanceIcon,
                                                onClick = setTab(it.id),
                                                isSelected = (content.focusedTab
                                                    ?: config.tabs.firstOrNull()?.id) == it.id,
                                                color = config.backgroundColor
                                            )
                                        }
                                    }
                                }
                            }
                        } else item {

                        }
                        // A mismatch replaces the whole tab body with the reloading text. The
                        // chips and the trailing spacer stay.
                        if (isTabMismatch) {
                            // The shown content belongs to another tab than the focused one
                            item {
                                Box(modifier = GlanceModifier.padding(bottom = 8.dp)) {
                                    WidgetCenteredText(
                                        text = getGlanceString(R.string.reloading)
                                    )
                                }
                            }
                        } else when (currentContent) {
                            is RDMyDayAppWidgetTabContent.Planner -> {
                                val timerState = currentContent.timerState
                                // The timer card appears when a timer is active and has a target,
                                // or while the timer state is still loading. In the loading case
                                // it is drawn compact.
                                if ((timerState is RDTimerState.Active && currentContent.timerTarget != null) || content.isLoadingTimerState) {
                                    item {
                                        Box(modifier = GlanceModifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)) {
                                            WidgetTimerState(
                                                planner = currentContent,
                                                color = config.backgroundColor,
                                                compact = content.isLoadingTimerState
                                            )
                                        }
                                    }
                                }
                                // Block plans that isOnDueOrNotCompletableEmpty reports true for
                                // are dropped before they are listed or counted.
                                val blockPlans =
                                    currentContent.dayPlan.calendar.allBlockPlans.filter { !it.isOnDueOrNotCompletableEmpty() }
                                // Each row's id hashes the block item id. A plan without block
                                // info hashes the string "all_day" instead.
                                items(
                                    blockPlans,
                                    itemId = { (it.blockInfoOrNull?.item?.id ?: "all_day").hashCode().toLong() }
                                ) {
                                    Box(modifier = GlanceModifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)) {
                                        WidgetBlockPlan(
                                            plan = it,
                                            date = currentContent.dayPlan.date.toCore(),
                                            timerState = currentContent.timerState,
                                            color = config.backgroundColor
                                        )
                                    }
                                }
                                // The empty-planner text depends only on the filtered block plans,
                                // so it can appear while dashboard panels still follow below it.
                                if (blockPlans.isEmpty()) {
                                    item {
                                        Box(modifier = GlanceModifier.padding(bottom = 8.dp)) {
                                            WidgetCenteredText(
                                                text = getGlanceString(
                                                    R.string.empty_planner
                                                )
                                            )
                                        }
                                    }
                                }
                                // The divider is added only when there are panels to separate from
                                // the plans.
                                if (currentContent.dashboardPanels.isNotEmpty()) {
                                    item {
                                        Box(modifier = GlanceModifier.padding(start = 8.dp, end = 8.dp)) {
                                            WidgetDivider()
                                        }
                                    }
                                }
                                items(currentContent.dashboardPanels) {
                                    Box(modifier = GlanceModifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)) {
                                        // weekStart is passed as the panel's day argument.
                                        WidgetDashboardPanel(content = it, day = weekStart)
                                    }
                                }
                            }
                            is RDMyDayAppWidgetTabContent.WeekPlanner -> {
                                // Each day row is keyed by the hash of its date.
                                items(
                                    currentContent.days,
                                    itemId = { it.date.hashCode().toLong() }
                                ) {
                                    WidgetWeekDay(dayPlan = it)
                                }
                                // Empty padded box placed after the week's days.
                                item {
                                    Box(modifier = GlanceModifier.padding(bottom = 8.dp)) {

                                    }
                                }
                            }
                            is RDMyDayAppWidgetTabContent.Tasks -> {
                                // Task rows are keyed by the hash of the entity id and drawn with
                                // 8dp and 4dp arguments.
                                items(
                                    currentContent.tasks,
                                    itemId = { it.entity.id.hashCode().toLong() }
                                ) { WidgetSimpleObjective(it, 8.dp, 4.dp) }
                            }
                            is RDMyDayAppWidgetTabContent.Goals -> {
                                // Without premium, goals are replaced by a single upgrade view
                                // named after the goals tab.
                                if (!WidgetUtils.isPremium()) {
                                    item {
                                        WidgetPremiumUpgradeView(widgetTypeName = getGlanceString(R.string.goals_tab))
                                    }
                                } else {
                                    items(
                                        currentContent.goals,
                                        itemId = { it.entity.id.hashCode().toLong() }
                                    ) { WidgetSimpleObjective(it, 8.dp, 4.dp) }
                                }
                            }
                            is RDMyDayAppWidgetTabContent.Notes -> {
                                // All folders share one grid item. A divider follows, and then one
                                // item per note, keyed by the entity id hash.
                                item { WidgetSimpleGrid(items = currentContent.folders, horizontalSpacing = 0.dp) { e -> WidgetFolder(e) } }
                                item {
                                    Box(modifier = GlanceModifier.padding(8.dp)) {
                                        WidgetDivider()
                                    }
                                }
                                items(
                                    currentContent.notes,
                                    itemId = { it.entity.id.hashCode().toLong() }
                                ) { WidgetSimpleNote(it) }
                            }
                            is RDMyDayAppWidgetTabContent.Trackers -> {
                                // Tracker rows are keyed by the entity id hash and padded on both
                                // sides and at the bottom.
                                items(
                                    currentContent.trackers,
                                    itemId = { it.entity.id.hashCode().toLong() }
                                ) {
                                    Box(modifier = GlanceModifier.padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)) {
                                        WidgetSimpleTracker(tracker = it)
                                    }
                                }
                            }
                            // When there is no viewed content, the body adds no items.
                            null -> Unit
                            is RDMyDayAppWidgetTabContent.Organizer -> {
                                // Without premium, the organizer tab shows only an upgrade view.
                                if (!WidgetUtils.isPremium()) {
                                    item {
                                        WidgetPremiumUpgradeView(widgetTypeName = getGlanceString(R.string.organizer_tab))
                                    }
                                } else {
                                    (currentConfig as? MyDayAppWidgetTab.Organizer)?.let {
                                        // Draws only when the focused tab's config is an Organizer
                                        // tab. parent passes this LazyColumn scope so the
                                        // organizer content can add its own items.
                                        WidgetOrganizerTabContent(
                                            tabConfig = it,
                                            tabContent = currentContent,
                                            weekStart = weekStart,
                                            widgetBackground = config.backgroundColor,
                                            parent = this
                                        )
                                    }
                                }
                            }
                            is RDMyDayAppWidgetTabContent.Dashboard -> {
                                // Without premium, the dashboard shows only an upgrade view. With
                                // premium, it shows a divider and then one item per panel.
                                if (!WidgetUtils.isPremium()) {
                                    item {
                                        WidgetPremiumUpgradeView(widgetTypeName = getGlanceString(R.string.dashboard_tab))
                                    }
                                } else {
                                    item {
                                        Box(modifier = GlanceModifier.padding(start = 8.dp, end = 8.dp)) {
                                            WidgetDivider()
                                        }
                                    }
                                    items(currentContent.panels) {
                                        Box(modifier = GlanceModifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)) {
                                            WidgetDashboardPanel(content = it, day = weekStart)
                                        }
                                    }
                                }
                            }
                        }
                        // Trailing empty box with 16dp bottom padding, added at the end of every
                        // non-null list.
                        item {
                            Box(modifier = GlanceModifier.padding(bottom = 16.dp)) {

                            }
                        }
                    }
                }
            }
        }

        @Composable
        private fun getTapAction(content: RDMyDayAppWidgetTabContent?): RemoteAction.Launch = when (content) {
            is RDMyDayAppWidgetTabContent.Dashboard,
            is RDMyDayAppWidgetTabContent.Trackers -> {
                RemoteAction.launchMainWithCommand(NavigationCommand.ShowTimeline)
            }
            is RDMyDayAppWidgetTabContent.Notes -> {
                RemoteAction.launchMainWithCommand(NavigationCommand.ShowNotes)
            }
            is RDMyDayAppWidgetTabContent.Goals -> {
                RemoteAction.launchMainWithCommand(NavigationCommand.ShowGoals)
            }
            is RDMyDayAppWidgetTabContent.Tasks -> {
                RemoteAction.launchMainWithCommand(NavigationCommand.ShowTasks)
            }
            is RDMyDayAppWidgetTabContent.Organizer -> {
                RemoteAction.viewEntity(content.organizer.entity.toCore())
            }
            else -> {
                RemoteAction.launchMainWithCommand(NavigationCommand.ShowPlanner)
            }
        }

        @Composable
        private fun getTitle(config: MyDayAppWidgetTab?, content: RDMyDayAppWidgetTabContent?) = config?.title ?: (when (content) {
            is RDMyDayAppWidgetTabContent.Planner -> (

                content.themes.joinToString("") { t ->
                    t.emoji ?: ""
                }.ifBlank { null } to

                DateTimeDate.today().formatSimple(false, true, true)

            ).let { (emojis, today) ->
                if (emojis != null) "$emojis $today" else today
            }
            is RDMyDayAppWidgetTabContent.Dashboard -> content.title ?: getGlanceString(R.string.feature_dashboard)
            is RDMyDayAppWidgetTabContent.Notes -> getGlanceString(R.string.notes)
            is RDMyDayAppWidgetTabContent.Organizer.Objective -> content.organizer.displayingTitle
            is RDMyDayAppWidgetTabContent.Organizer.Universal -> content.organizer.displayingTitle
            is RDMyDayAppWidgetTabContent.Tasks -> getGlanceString(R.string.tasks)
            is RDMyDayAppWidgetTabContent.Goals -> getGlanceString(R.string.goals)
            is RDMyDayAppWidgetTabContent.Trackers -> getGlanceString(R.string.trackers)
            is RDMyDayAppWidgetTabContent.WeekPlanner -> {
                // Shows "next week" only when viewingNextWeek is set and isNextWeek holds for it
                // against the content's weekStart. A null viewingNextWeek gives "this week".
                if (content.viewingNextWeek?.let { it.toCore().isNextWeek(content.weekStart.toCore()) } == true) {
                    getGlanceString(R.string.next_week)
                } else {
                    getGlanceString(R.string.this_week)
                }
            }
            null -> DateTimeDate.today().formatSimple(false, true, true)
        })



        @Composable
        private fun setTab(tab: String) = actionRunCallback<HandleWidgetStateActionCallback>(actionParametersOf(ActionParameters.Key<String>("tab") to tab))

        @Composable
        private fun setViewNextWeek(nextWeek: Boolean, weekDay: WeekDay) = actionRunCallback<HandleWidgetStateActionCallback>(actionParametersOf(ActionParameters.Key<String>("week") to if (nextWeek) DateTimeWeek.nextWeek(weekDay).toSerializable().stringify() else DateTimeWeek(weekDay).toSerializable().stringify()))

    }
}
