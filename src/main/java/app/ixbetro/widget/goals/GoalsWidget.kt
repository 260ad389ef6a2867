/*
 * Draws a home-screen Glance widget that lists goals. Non-premium users get only an upgrade view.
 * For premium users, the widget's saved config comes from WidgetCenter through the injector, and
 * its cached goal list is read by WidgetHelper for the widget's id. Both feed TasksContent, which
 * wraps a lazy list in a scaffold with add and open actions. The preview feeds sample content into
 * the same TasksContent.
 */
package app.ixbetro.widget.goals

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentWidth
import androidx.glance.preview.ExperimentalGlancePreviewApi
import androidx.glance.preview.Preview
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.ixbetro.component.EnvironmentImpl
import app.ixbetro.component.FileHelperImpl
import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.asWidgetIdentifier
import app.ixbetro.widget.base.BaseGlanceAppWidget
import app.ixbetro.widget.base.item.WidgetPremiumUpgradeView
import app.ixbetro.widget.base.item.WidgetScaffold
import app.ixbetro.widget.base.item.WidgetSimpleObjective
import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.timePreferenceKey
import component.widget.AppWidgetContent
import component.widget.AppWidgetType
import component.widget.WidgetCenter
import component.widget.WidgetHelper
import component.widget.WidgetIdentifier
import kotlinx.coroutines.runBlocking
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget
import org.torsavan.diary.R
import org.kodein.di.instance
import presentation.NavigationCommand

class GoalsWidget : BaseGlanceAppWidget() {

  @Composable
  override fun WidgetContent(context: Context, id: GlanceId) {
    if (!WidgetUtils.isPremium()) {
      GlanceTheme { WidgetPremiumUpgradeView(getGlanceString(R.string.goals_widget)) }
      // Returning here skips every lookup below, so non-premium widgets never touch WidgetCenter
      // or the cached content.
      return
    }

    GlanceTheme {
      val preferences = currentState<Preferences>()
      // A missing key reads as 0. The value serves only as a remember key, so writing a new time
      // forces the content to be read again.
      val time = preferences[timePreferenceKey] ?: 0L
      val widgetCenter = injector?.instance<WidgetCenter>()
      // runBlocking holds composition until the lookup returns; with no injector the result is
      // null.
      val appWidget = widgetCenter?.let { runBlocking { it.getById(id.asWidgetIdentifier) } }
        // A null lookup or a non-Goals widget falls back to a default Goals config with only the
        // id set, so the title then comes from the string resource.
        val config = (appWidget as? AppWidget.Goals)?: AppWidget.Goals(id.asWidgetIdentifier)
      // The content is re-read only when id or time changes; the safe cast yields null if the
      // stored content is another type.
      val state =
          remember(id, time) {
            WidgetHelper.getContent(id.asWidgetIdentifier, FileHelperImpl) as? AppWidgetContent.Goals
          }

      TasksContent(config = config, goals = state)
    }
  }

  companion object {
    @Composable
    fun TasksContent(config: AppWidget.Goals, goals: AppWidgetContent.Goals?) {
      WidgetScaffold(
          title = config.title ?: getGlanceString(R.string.goals),
          config,
          addAction = RemoteAction.launchMainWithCommand(NavigationCommand.AddGoal(null)),
          clickAction = RemoteAction.launchMainWithCommand(NavigationCommand.ShowGoals),
      ) {
        LazyColumn {
          // Null content renders as an empty list.
          val listGoals = goals?.goals ?: emptyList()
          items(listGoals) { item ->
            WidgetSimpleObjective(item)
          }
        }
      }
    }
  }
}

@OptIn(ExperimentalGlancePreviewApi::class)
@Preview
@Composable
fun Goals_LightPreview() {
  DI.environmentAtomicReference.set(EnvironmentImpl)
  GlanceTheme {
    // The hard cast throws if the preview content for Goals has another type.
    val content = WidgetHelper.getPreview(AppWidgetType.Goals) as AppWidgetContent.Goals
    GoalsWidget.TasksContent(
        config = AppWidget.Goals(WidgetIdentifier.Android(3), null),
        goals = content,
    )
  }
}
