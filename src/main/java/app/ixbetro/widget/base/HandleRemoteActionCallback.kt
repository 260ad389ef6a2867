/*
 * Turns a widget click into work: it reads the serialized remote action that toGlanceAction stored
 * under KEY_REMOTE_ACTION and parses it back into a RemoteAction. Only NoneUI actions are handled
 * here; they are submitted to WidgetHelper with FileHelperImpl. Apart from SyncData, this then
 * stamps the current time into the clicked widget's preferences and tells every widget from
 * widgetCenter to refresh.
 */
package app.ixbetro.widget.base

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import app.ixbetro.component.FileHelperImpl
import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.notifyUpdate
import app.ixbetro.widget.timePreferenceKey
import common.currentTime
import component.widget.WidgetHelper
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.appContext
import serializable.RemoteActionSerializable

class HandleRemoteActionCallback() : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // A click without this parameter makes the elvis on the next line return before anything
        // is parsed.
        val actionSerialized = parameters[ActionParameters.Key<String>(KEY_REMOTE_ACTION)]
        val action = parse(RemoteActionSerializable.serializer(),actionSerialized ?: return).toRemoteAction()
        if (action is RemoteAction.NoneUI) {
            // The widget list is taken before the action is submitted, and that same list is
            // refreshed at the end.
            val list = WidgetUtils.widgetCenter.getAll()
            WidgetHelper.submitRemoteAction(action, FileHelperImpl)
            // SyncData stops once it is submitted, so it writes no timestamp and refreshes no
            // widget.
            if (action is RemoteAction.NoneUI.SyncData) return
            updateAppWidgetState(appContext, PreferencesGlanceStateDefinition, glanceId) { prefs ->
                prefs.toMutablePreferences().apply {
                    // Only the clicked glanceId gets the new time, in its preferences-backed
                    // Glance state.
                    this[timePreferenceKey] = currentTime()
                }
            }
            list.forEach { appWidget ->
                appWidget.notifyUpdate()
            }
        }
    }

    companion object {
        /**
         * The encoding side in toGlanceAction uses this same key, so a rename must keep both sides
         * matched.
         */
        const val KEY_REMOTE_ACTION = "remoteAction"
    }
}
