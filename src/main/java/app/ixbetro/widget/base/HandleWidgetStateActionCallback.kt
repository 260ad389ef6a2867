/*
 * Handles widget click actions that change the focused tab or the viewed week of the MyDayWidget.
 * onAction reads the optional "tab" and "week" parameters. Each one that is present edits stored
 * widget content or config inside a preferences state update, stamps the time key and then
 * re-renders the widget. Both branches can run in one call, with the tab branch first.
 */
package app.ixbetro.widget.base

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import app.ixbetro.component.FileHelperImpl
import app.ixbetro.component.widget.WidgetCenterImpl
import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.asWidgetIdentifier
import app.ixbetro.widget.myDay.MyDayWidget
import app.ixbetro.widget.timePreferenceKey
import common.currentTime
import component.widget.AppWidgetContent
import component.widget.WidgetHelper
import component.widget.content.MyDayAppWidgetTab
import kotlinx.coroutines.runBlocking
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.utils.extensionFunction.appContext
import serializable.DateTimeWeekSerializable

class HandleWidgetStateActionCallback : ActionCallback {

  /**
   * Builds a new WidgetCenterImpl from the coordinator's preferences on every call; nothing is
   * cached.
   */
  private fun getWidgetCenter() : WidgetCenterImpl {
    return WidgetCenterImpl(
        preferences = AppCoordinator.getInstance().preferences
    )
  }

  override suspend fun onAction(
      context: Context,
      glanceId: GlanceId,
      parameters: ActionParameters
  ) {
    loge {"HandleWidgetStateActionCallback onAction: start: ${currentTime()}"}
    parameters.get(ActionParameters.Key<String>("tab"))?.let { tab ->
      updateAppWidgetState(
          appContext,
          definition = PreferencesGlanceStateDefinition,
          glanceId = glanceId
      ) {
        val preferences = it.toMutablePreferences()
        // The content is saved through WidgetHelper rather than in these preferences. Only MyDay
        // content gets the new focusedTab; any other content is returned unchanged.
        WidgetHelper.editAndSaveContent(glanceId.asWidgetIdentifier, FileHelperImpl) { oldWidget->
          if (oldWidget is AppWidgetContent.MyDay) {
            oldWidget.copy(
                focusedTab = tab
            )
          } else oldWidget
        }
        // The time key is the only preference written here, so each action still changes the
        // Glance state.
        preferences[timePreferenceKey] = currentTime()
        preferences
      }

      // Runs after the state update returns, so the render uses the edited content.
      MyDayWidget().update(appContext, glanceId)
    }
    parameters.get(ActionParameters.Key<String>("week"))?.let { week ->
      updateAppWidgetState(
          appContext,
          definition = PreferencesGlanceStateDefinition,
          glanceId = glanceId
      ) { prefs ->
        val preferences = prefs.toMutablePreferences()
        // If no widget is found or it is not MyDay, no config is saved, but the time key is still
        // written.
        WidgetUtils.getWidget(glanceId)?.let{ widget ->
          if (widget is AppWidget.MyDay) {
            val newTabs = widget.tabs.map {
              // Only WeekPlanner tabs take the parsed week; other tabs keep their values.
              if (it is MyDayAppWidgetTab.WeekPlanner) {
                it.copy(
                    viewNextWeek = DateTimeWeekSerializable.serializer().parse(week).toDateTimeWeek()
                )
              } else it
            }
            widget.copy(
                tabs = newTabs
            ).updateWidgetConfig()
          }
        }
        preferences[timePreferenceKey] = currentTime()
        preferences
      }

      MyDayWidget().update(appContext, glanceId)
    }

  }

  internal fun AppWidget.MyDay.updateWidgetConfig() {
    // Blocks the calling thread, here inside the state-update lambda, until saveConfig finishes.
    runBlocking {
      getWidgetCenter().saveConfig(this@updateWidgetConfig)
    }
  }

}
