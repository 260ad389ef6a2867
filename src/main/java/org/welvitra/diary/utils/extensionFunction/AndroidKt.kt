/*
 * Small Android helpers: string lookup through the shared environment, a long snackbar over the
 * activity content, posting a notification and formatting colours. They also tag intents with a
 * reminder's identifiers, start a foreground service with a default-channel notification and
 * launch the recovery screen of a Google auth error.
 */
package org.welvitra.diary.utils.extensionFunction

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import app.ixbetro.component.EnvironmentImpl
import app.ixbetro.component.NotiChannel
import com.google.android.material.snackbar.Snackbar
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import entity.LocalNotification
import org.welvitra.diary.core.extensionFunction.loge
import remoteAction.toSerializable

fun getString(id: Int): String {
    return EnvironmentImpl.getString(id)
}

fun getString(id: Int, vararg value: Any): String {
    return EnvironmentImpl.getString(id, *value)
}

fun Activity.snackbar(text: String) {
    Snackbar.make(requireViewById(android.R.id.content), text, Snackbar.LENGTH_LONG).show()
}

fun Notification.notify(id: Int) {
    val notificationManager =
        getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.notify(id, this)
}

/**
 * Drops the alpha byte and pads to six hex digits, so 0xFF336699 becomes "#336699".
 */
fun Int.toStringColor(): String {
    return String.format("#%06X", 0xFFFFFF and this)
}

/**
 * Stores the reminder id and its serialized form as two extras, logs the serialized form and
 * returns the same intent so calls can chain.
 */
fun Intent.putNotificationTrackingExtra(notification: LocalNotification): Intent {
    putExtra("reminderUserActionClick", notification.id)
    putExtra(
        "notificationId",
        notification.toSerializable().stringify()
    )
    loge {
        " putNotificationTrackingExtra: notificationId = ${notification.toSerializable()
            .stringify()}"
    }
    return this
}

fun Service.startForeground(id: Int, notiTitleRes: Int, notiTextRes: Int, notiIconRes: Int) {
    startForeground(
        id,
        NotiChannel.Default.newNotification(
            notiIconRes,
            getString(notiTitleRes),
            getString(notiTextRes)
        )
    )
}

/**
 * The result arrives in the activity's onActivityResult under request code 439, which the caller
 * must match.
 */
fun UserRecoverableAuthIOException.tryRecover(activity: Activity) {
    activity.startActivityForResult(this.intent, 439)
}
