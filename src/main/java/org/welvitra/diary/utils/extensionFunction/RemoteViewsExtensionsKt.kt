package org.welvitra.diary.utils.extensionFunction

import android.content.Intent
import android.os.Build
import android.util.TypedValue
import android.widget.RemoteViews
import app.ixbetro.MainActivity
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.Keys
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import presentation.screen.main.MainViewConfigs
import remoteAction.UnhandledRemoteAction
import serializable.RemoteActionSerializable
import serializable.toSerializable

/**
 * In a list row: a click sends the action, serialized under "remoteAction", through the list's
 * template intent to the widget provider, which parses it back. A null action sets no click.
 */
fun RemoteViews.setOnClickFillInIntent(viewId: Int, action: RemoteAction?) {
    if (action == null) return
    setOnClickFillInIntent(viewId, Intent().putExtra(Keys.REMOTE_ACTION, stringify(RemoteActionSerializable.serializer(), action.toSerializable())))
}

/**
 * On a widget's own view: a click opens the main screen, which carries the action out (as it does
 * for a notification's launch actions).
 */
fun RemoteViews.setOnClick(viewId: Int, action: RemoteAction) {
    setOnClickPendingIntent(viewId, MainActivity.forViewInfo(
            getAppContext(),
            MainViewController.configs(MainViewConfigs(handleRemoteAction = UnhandledRemoteAction(action = action)))
    ).toLaunchActivityPendingIntent())
}

fun RemoteViews.setTextColor(viewId: Int, color: Color) {
    setTextColor(viewId, color.toAndroidInt())
}

/**
 * Tints an image view by calling its setColorFilter by name.
 */
fun RemoteViews.setIconColor(viewId: Int, color: Color) {
    setInt(viewId, "setColorFilter", color.toAndroidInt())
}

/**
 * Rounds the view's corners by its outline, in dp (8 dp as the widget backgrounds). Views can't be
 * rounded this way before Android 12, so there it does nothing.
 */
fun RemoteViews.setRoundedCorner(viewId: Int, radius: Float = 8f) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        setViewOutlinePreferredRadius(viewId, radius, TypedValue.COMPLEX_UNIT_DIP)
        setBoolean(viewId, "setClipToOutline", true)
    }
}
