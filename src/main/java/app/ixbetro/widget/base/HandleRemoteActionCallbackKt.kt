/*
 * Builds the Glance click action for a RemoteAction. Launch actions start MainActivity with the
 * action's navigation command and withNonUIAction. Every other action is serialized to a string
 * under HandleRemoteActionCallback.KEY_REMOTE_ACTION and run through that callback.
 */
@file:JvmName("HandleRemoteActionCallbackKt")

package app.ixbetro.widget.base

import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import app.ixbetro.MainActivity
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.appContext
import serializable.toSerializable

fun RemoteAction.toGlanceAction(): Action {
    return try {
        if (this is RemoteAction.Launch) {
            actionStartActivity(
                MainActivity.forViewInfo(
                    appContext,
                    MainViewController.withCommand(this.navigationCommand, withNonUIAction,)
                )
            )
        } else {
            // The string produced here is what HandleRemoteActionCallback.onAction parses back on
            // click.
            actionRunCallback<HandleRemoteActionCallback>(
                actionParametersOf(ActionParameters.Key<String>(HandleRemoteActionCallback.KEY_REMOTE_ACTION) to toSerializable().stringify()),
            )
        }
    } catch (t: Throwable) {
        // If building the Launch intent throws, the same serialized callback route is used
        // instead. onAction acts only on NoneUI actions, so a Launch that falls back here does
        // nothing when clicked.
        t.printStackTrace()
        actionRunCallback<HandleRemoteActionCallback>(
            actionParametersOf(ActionParameters.Key<String>(HandleRemoteActionCallback.KEY_REMOTE_ACTION) to toSerializable().stringify()),
        )
    }
}
