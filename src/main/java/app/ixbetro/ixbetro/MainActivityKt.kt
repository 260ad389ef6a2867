/*
 * Turns incoming intents into the ViewControllerInfo that MainActivity starts with. An explicit
 * startScreen extra, written as JSON by MainActivity.forViewInfo, takes precedence. Otherwise, an
 * intent with an action is read as shared content: text, one or many file URIs, or a viewed URI.
 * That content is packed into a NewItemInfo, which the Main screen receives as an AddTimelineItem
 * command. The JVM name fixes the facade class name Java code sees, and further helpers keep Main
 * as the root screen and expose Exif data for a URI.
 */
@file:JvmName("MainActivityKt")

package app.ixbetro.ixbetro

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import app.ixbetro.ixbetro.component.AndroidExif
import app.ixbetro.ixbetro.component.toDeviceFileInfo
import app.ixbetro.ixbetro.utils.contentString

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.repository.ExifInfo
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.app.AppleSignInGotDataEvent
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.utils.extensionFunction.BundleDelegate

import presentation.NavigationCommand

import serializable.DeviceFileInfoSerializable
import serializable.ViewControllerInfoSerializable
import serializable.toSerializable

/**
 * Backed by the startScreen key through BundleDelegate; holds the JSON text of a serialized
 * ViewControllerInfo.
 */
var Bundle.startScreen: String? by BundleDelegate.String("startScreen")

fun Intent.toViewControllerInfo(activity: MainActivity): ViewControllerInfo {
    loge {
        " toViewControllerInfo: start, action: ${action}, type: $type"
    }
    // A missing extras bundle is treated as empty, so getViewInfo finds no startScreen and the
    // action decides.
    val extras = this.extras ?: Bundle.EMPTY
    val data: Uri? = this.data
    // Precedence: a stored startScreen first, then the action, and with no action a plain Main
    // launch.
    val viewInfo: ViewControllerInfo = extras.getViewInfo() ?: if (action != null) {
        //from shared content
        val newItem: NewItemInfo = when (action) {
            Intent.ACTION_SEND -> {
                when {
                    type == "text/plain" -> {
                        // A missing EXTRA_TEXT gives an empty string, so a text share always
                        // produces a text item.
                        val text = getStringExtra(Intent.EXTRA_TEXT) ?: ""
                        NewItemInfo(text = text)
                    }
                    type!!.startsWith("image/") -> {
                        // A missing stream URI or a failed conversion (getOrNull yields null)
                        // leaves the file list empty instead of failing.
                        val image = getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                                ?.let { uri -> uri.toDeviceFileInfo().getOrNull() }
                        NewItemInfo(files = listOfNotNull(image))
                    }
                    else -> {
                        val uri = getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                        val result = uri?.toDeviceFileInfo()
                        loge { " toViewControllerInfo: toDeviceFileInfo result: $result" }
                        val data1 = result?.getOrNull()
                        NewItemInfo(files = listOfNotNull(data1))
                    }
                }
            }

            Intent.ACTION_SEND_MULTIPLE -> {
                if (type!!.startsWith("image/")) {
                    val images = getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM) ?: listOf()
                    // Each URI that is null or fails conversion is dropped, so three shared images
                    // with one failure give two files.
                    val serializableList = images.mapNotNull { it?.toDeviceFileInfo()?.getOrNull() }
                    NewItemInfo(files = serializableList)
                } else {
                    val fileList = getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM) ?: listOf()
                    val serializableList = fileList.mapNotNull { it?.toDeviceFileInfo()?.getOrNull() }
                    NewItemInfo(files = serializableList)
                }

            }

            Intent.ACTION_VIEW -> {
                loge { " toViewControllerInfo: action_view, intent: ${this.contentString()}" }
                // A viewed URI carrying both code and id_token query parameters fires a sign-in
                // data event with the last two fields null; the same URI is still tried as a file
                // below.
                data?.let {
                    val code = it.getQueryParameter("code")
                    val idToken = it.getQueryParameter("id_token")
                    val userJson = it.getQueryParameter("user")
                    loge { " toViewControllerInfo: code: ${code != null}, idToken: ${idToken != null}, userJson: ${userJson != null}" }
                    if (code != null && idToken != null) {
                        AppCoordinator.fireAppEvent(AppleSignInGotDataEvent(code, idToken, null, null))
                    }
                }
                // The viewed URI becomes a list of zero or one file info.
                val deviceData = this.data?.toDeviceFileInfo()?.getOrNull().let { listOfNotNull(it) }
                NewItemInfo(files = deviceData)
            }

            else -> {
                val emptyInfo = NewItemInfo.empty()
                loge { "MainActivity toViewInfo: do not support this action: $action, with type: $type" }
                emptyInfo
            }
        }
        loge { "MainActivity toViewInfo: newItem with: $newItem, type: $type" }
        // A null MIME type falls back to a plain Main launch even when an item was built, so, for
        // example, an ACTION_VIEW intent without a type discards its file.
        if (type == null) MainViewController.justLaunch() else MainViewController.withCommand(NavigationCommand.AddTimelineItem(newItem))
    } else MainViewController.justLaunch()

    return viewInfo
}

fun ViewControllerInfo.ensureMainViewIsRoot(): ViewControllerInfo {
    // Any screen other than Main is passed into a Main launch, so a note screen's info comes back
    // as Main carrying that note info; a Main info is returned unchanged.
    return if (id.viewType != "Main") {
        MainViewController.justLaunch(this)
    } else {
        this
    }
}

/**
 * Decodes the JSON written by forViewInfo; yields null when no startScreen string is stored.
 */
fun Bundle.getViewInfo(): ViewControllerInfo? = startScreen
        ?.let { JSON.parse(ViewControllerInfoSerializable.serializer(), it).toViewControllerInfo() }

/**
 * Evaluated on every access; nothing is cached.
 */
val Uri.exif: ExifInfo get() = AndroidExif.FromUri(this)
