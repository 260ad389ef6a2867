/*
 * Builds intents and PendingIntents that reopen MainActivity or deliver notification actions to
 * NotificationActionReceiver, plus toast, URI-to-file and permission helpers. Launch actions
 * become activity PendingIntents carrying a MainViewController command or configs. Other
 * notification actions are serialized into a broadcast extra. The PendingIntents built here use
 * the application context and are immutable with FLAG_UPDATE_CURRENT.
 */
package org.welvitra.diary.utils.extensionFunction

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import app.ixbetro.MainActivity
import app.ixbetro.MyApplication
import app.ixbetro.component.NotificationActionReceiver
import app.ixbetro.extensionFunction.UriHelper
import app.ixbetro.extensionFunction.UriHelperJava
import app.ixbetro.extensionFunction.UriToFileResult
import app.ixbetro.os.getAndroidPermissionStrings

import java.io.File

import org.welvitra.diary.core.component.Permission
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.remoteAction.RemoteAction

import presentation.screen.main.MainViewConfigs

import remoteAction.NotificationAction
import remoteAction.UnhandledRemoteAction

import serializable.toSerializable

fun getAppContext(): MyApplication = MyApplication.context

/**
 * The lambda fills a fresh Bundle that is copied onto the intent as extras, e.g. newIntent(ctx,
 * X::class.java) { putInt("k", 1) } yields an intent with extra k=1.
 */
fun newIntent(context: Context, clazz: Class<*>, makeBundle: Bundle.() -> Unit): Intent {
    val intent = Intent(context, clazz)
    val bundle = Bundle()
    makeBundle(bundle)
    intent.putExtras(bundle)
    return intent
}

fun Intent.toLaunchActivityPendingIntent(): PendingIntent {
    // A random request code from 100..10000 usually keeps two launch intents apart, so
    // FLAG_UPDATE_CURRENT does not overwrite an earlier one.
    return PendingIntent.getActivity(
        getAppContext(),
        (100..10000).random(),
        this,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

fun Fragment.toast(messengerRes: Int) {
    // context!! throws when the fragment is not attached.
    Toast.makeText(context, context!!.getString(messengerRes), Toast.LENGTH_SHORT).show()
}

/**
 * Yields null when no path can be resolved for the URI.
 */
fun Uri.toFile(context: Activity, prefix: String): File? =
        UriHelperJava.getPathFromUri(context, this, prefix)?.let { File(it) }

fun Uri.getFileInfo(context: Context, prefix: String): UriToFileResult? =
        UriHelper.getFileFromUri(context, this, prefix)

fun Context.hasPermission(permission: Permission): Boolean {
    // Only the first Android permission string of the Permission is checked.
    return ActivityCompat.checkSelfPermission(this, permission.getAndroidPermissionStrings().first())
            .run { this == PackageManager.PERMISSION_GRANTED}
}

val RemoteAction.Launch.launchPendingIntent: PendingIntent
    get() {
        val intent = MainActivity.forViewInfo(
            getAppContext(),
            MainViewController.withCommand(navigationCommand)
        )
        return intent.toLaunchActivityPendingIntent()
    }

val NotificationAction.pendingIntent: PendingIntent
    get() {
        return when (action) {
            is RemoteAction.Launch -> {
                // The notification id goes with the action so the main view knows which
                // notification it came from.
                val intent =
                    MainActivity.forViewInfo(
                        getAppContext(),
                        MainViewController.configs(MainViewConfigs(
                            handleRemoteAction = UnhandledRemoteAction(
                                fromNotification = notification.id,
                                action = action
                            )
                        ))
                    )
                intent.toLaunchActivityPendingIntent()
            }
            else -> {
                val i = Intent(getAppContext(), NotificationActionReceiver::class.java)
                // The receiver must read the same "notificationAction" key, which holds this whole
                // action in stringified form.
                i.putExtra("notificationAction", toSerializable().stringify())
                // The request code mixes notification and button hashes so each button gets its
                // own PendingIntent, e.g. hashes 2 and 5 give 2*31+5 = 67, and Int overflow simply
                // wraps.
                PendingIntent.getBroadcast(
                    getAppContext(),
                    notification.id.hashCode() * 31 + action.button.actionIdentifier.hashCode(),
                    i,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        }
    }
