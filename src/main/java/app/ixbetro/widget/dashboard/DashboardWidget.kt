/*
 * Draws a home-screen widget that shows dashboard panels to premium users and an upgrade prompt to
 * everyone else. WidgetContent reads the last update time from the widget's Glance state and loads
 * this widget's stored config, falling back to a default. It then fetches the cached content
 * through WidgetHelper and passes all three to DashboardContent. DashboardContent draws a titled
 * scaffold that opens the timeline when tapped. It shows a setup button when there are no panels
 * and one row per panel. A preview function builds sample content and renders it the same way.
 */
package app.ixbetro.widget.dashboard

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.currentState

import app.ixbetro.component.EnvironmentImpl
import app.ixbetro.component.FileHelperImpl
import app.ixbetro.component.PreferencesImpl
import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.asWidgetIdentifier
import app.ixbetro.widget.base.BaseGlanceAppWidget
import app.ixbetro.widget.base.item.WidgetPremiumUpgradeView
import app.ixbetro.widget.base.item.dashboard.WidgetDashboardPanel
import app.ixbetro.widget.base.item.WidgetScaffold
import app.ixbetro.widget.base.item.WidgetSetupButton
import app.ixbetro.widget.base.toGlanceAction
import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.timePreferenceKey

import component.widget.AppWidgetContent
import component.widget.AppWidgetType
import component.widget.WidgetHelper
import component.widget.WidgetIdentifier

import entity.support.WeekDay

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.presentation.screen.configAppWidget.ConfigAppWidgetViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget
import org.torsavan.diary.R

import presentation.NavigationCommand

class DashboardWidget: BaseGlanceAppWidget() {

    @Composable
    override fun WidgetContent(context: Context, id: GlanceId) {
        if (WidgetUtils.isPremium()) {
            GlanceTheme(colors = GlanceTheme.colors) {
                val preferences = currentState<Preferences>()
                // A missing time becomes 0L, so a widget that has never been updated still gets a
                // stable remember key.
                val time = preferences[timePreferenceKey] ?: 0L
                // Fall back to a default config when none is stored for this widget
                val config = getConfig<AppWidget.Dashboard>(id) ?: AppWidget.Dashboard(id.asWidgetIdentifier)
                // Reload the content whenever the widget's update time changes
                val dashboard = remember(id, time) {
                    // The safe cast yields null when the stored content is some other type, and
                    // DashboardContent then shows the setup button.
                    WidgetHelper.getContent(
                        id.asWidgetIdentifier, FileHelperImpl
                    ) as? AppWidgetContent.Dashboard
                }
                // The week start is read from preferences on every composition and handed down to
                // each panel.
                DashboardContent(config, dashboard, PreferencesImpl.weekStart)
            }
        } else {
            GlanceTheme(colors = GlanceTheme.colors) {
                WidgetPremiumUpgradeView(getGlanceString(R.string.dashboard_widget))
            }
        }

    }

    companion object {

        /**
         * It lives in the companion object, so the preview below can call it as
         * DashboardWidget.DashboardContent with hand-built arguments.
         */
        @Composable
        fun DashboardContent(
            config: AppWidget.Dashboard,
            dashboard: AppWidgetContent.Dashboard?,
            weekStart: WeekDay
        ) {
            // The title falls back to the localized feature name when the config has none, as it
            // does in the preview, which passes a null title.
            WidgetScaffold(
                title = config.title ?: getGlanceString(R.string.feature_dashboard),
                config = config,
                clickAction = RemoteAction.launchMainWithCommand(
                    NavigationCommand.ShowTimeline
                ),
            ) {
                LazyColumn {
                    // A null dashboard, a null panel list and an empty list all show the setup
                    // button, which opens the config screen for this widget's id.
                    if (dashboard?.panels.isNullOrEmpty()) {
                        item {
                            WidgetSetupButton(
                                onClickGlanceAction = RemoteAction.launchMainWithCommand(
                                    NavigationCommand.ShowView(
                                        ConfigAppWidgetViewController.info(
                                            AppWidgetType.Dashboard,
                                            config.widgetId
                                        )
                                    )
                                ).toGlanceAction()
                            )
                        }
                    }
                    // The empty-list fallback lets items() run even when there is no content, so
                    // only the setup button appears.
                    val panels = dashboard?.panels ?: emptyList()
                    items(panels) { panel ->
                        WidgetDashboardPanel(panel, weekStart)
                    }
                }
            }
        }
    }
}

@Composable
fun Dashboard_LightPreview() {
    // The environment is set before any preview content is built.
    DI.environmentAtomicReference.set(EnvironmentImpl)
    GlanceTheme(colors = GlanceTheme.colors) {
        // This is a hard cast, unlike the one in WidgetContent, so preview content of another type
        // throws instead of showing the setup button.
        val dashboard = WidgetHelper.getPreview(AppWidgetType.Dashboard) as AppWidgetContent.Dashboard
        // The preview uses widget id 3 and a Monday week start.
        DashboardWidget.DashboardContent(AppWidget.Dashboard(WidgetIdentifier.Android(3), null), dashboard, WeekDay.Monday)
    }
}
