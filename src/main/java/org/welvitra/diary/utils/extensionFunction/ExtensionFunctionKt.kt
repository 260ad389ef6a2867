/*
 * General helpers: delayed execution on a Handler, keyboard hiding, and starting and stopping
 * services by class. Others read the capture time and coordinates from EXIF data, format
 * timestamps as relative text and pick a drawable for each kind of entity model. Each function
 * stands alone and shares no state with another.
 */
@file:JvmName("ExtensionFunctionKt")

package org.welvitra.diary.utils.extensionFunction

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.format.DateUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.exifinterface.media.ExifInterface
import com.google.android.gms.maps.model.LatLng
import entity.LatLgn
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskInfoModel
import org.welvitra.diary.appcore.entity.support.TaskInstanceModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.core.extensionFunction.loge
import org.torsavan.diary.R
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Handler() binds to the calling thread's Looper, so this must be called on a thread that has one.
 * The runnable runs there after delay milliseconds, and any Exception it throws is logged instead
 * of propagated.
 */
fun runDelay(delay: Long, runnable: () -> Unit) {
    Handler().postDelayed({
        try {
            runnable()
        } catch (e: Exception) {
            Timber.e("runDelay " + e)
        }
    }, delay)
}

// Used to force a `when` statement to be exhaustive.
@Suppress("UNREACHABLE_CODE")
@get:JvmName("exhaustive")
val Any.exhaustive: Any
    get() = Unit

fun LatLgn.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

/**
 * The message is a format string filled from arg, and it is always logged at error level.
 */
fun log(message: String, vararg arg: Any?) {
    Timber.e(message, *arg)
}

fun Activity.hideKeyboard(): Boolean {
    val view = this.currentFocus
    // With no focused view there is no window token to use, so false is returned.
    if (view != null) {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    return false
}

fun Activity.hideKeyboard(focusedView: View): Boolean {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
}

fun Context.startService(serviceClass: Class<out Service>) {
    val serviceIntent = Intent(this, serviceClass)
    // Every service started here receives the action "None".
    serviceIntent.action = "None"
    startService(serviceIntent)
}

fun Context.stopService(serviceClass: Class<out Service>) {
    val serviceIntent = Intent(this, serviceClass)
    // Any Throwable from stopping is logged and swallowed, so callers never see the failure.
    try {
        stopService(serviceIntent)
    } catch (e: Throwable) {
        loge { " stopService: error: ${e.stackTraceToString()}" }
    }
}

fun ExifInterface.getTime(): DateTime? {
    return try {
        // The pattern matches the EXIF date-time layout, and SimpleDateFormat parses it in the
        // device's default time zone.
        val sdf = java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault())
        val tempDate = sdf.parse(getAttribute(ExifInterface.TAG_DATETIME))
        // A missing tag or text in another layout makes parsing throw, and the catch below turns
        // that into null.
        DateTime(tempDate.time)
    } catch (e: Exception) {
        Timber.e("can not get photo date taken")
        null
    }
}

fun ExifInterface.getLatLgn(): LatLng? {
    // Returns null when there are no coordinates or when either latitude or longitude is exactly
    // 0.0.
    return if (latLong != null && latLong?.get(0) != 0.0 && latLong?.get(1) != 0.0) LatLng(
        latLong!![0],
        latLong!![1]
    ) else null
}

fun Long.toRelativeTime(context: Context): String {
    return if (this > 0) {
        // Within a week this gives relative text plus the time of day, and older timestamps show
        // an absolute date. Zero or negative input gives "n/a".
        DateUtils.getRelativeDateTimeString(
            context,
            this,
            3L,
            DateUtils.WEEK_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_RELATIVE
        )
            .toString()
    } else "n/a"
}

fun Long.toRelativeTimeRangeTo(context: Context, end: Long): String {
    // Measured to end. toDays truncates, so 47 hours gives "1 day ago".
    val delta = (end - this)
    return "${TimeUnit.MILLISECONDS.toDays(delta)} day ago"
}

fun Long.toSimpleRelativeTime(context: Context): String {
    return if (this > 0) {
        // Counts in days rather than smaller units, and adds the weekday when the date is shown
        // absolutely.
        DateUtils.getRelativeDateTimeString(
            context,
            this,
            DateUtils.DAY_IN_MILLIS,
            DateUtils.WEEK_IN_MILLIS,
            DateUtils.FORMAT_SHOW_WEEKDAY
        )
            .toString()
    } else "n/a"
}

fun EntityModel<*>.getIconResNoTheme(): Int {
    // Each branch compares the receiver with a model object by equality; unmatched models fall
    // back to the launcher icon.
    return when (this) {
        TimelineRecordModel -> R.drawable.ic_launcher_mono
        ProjectModel -> R.drawable.ic_launcher_mono
        ActivityModel -> R.drawable.ic_launcher_mono
        LabelModel -> R.drawable.ic_launcher_mono
        AreaModel -> R.drawable.ic_launcher_mono
        JIFileModel -> R.drawable.ic_photos
        TodoModel -> R.drawable.task
        TodoSectionModel -> R.drawable.task
        NoteModel -> R.drawable.ic_launcher_mono
        HabitModel -> R.drawable.ic_habit
        HabitRecordModel -> R.drawable.ic_habit
        FeelModel -> R.drawable.ic_mood_tracker
        TaskInfoModel, TaskModel, TaskInstanceModel -> R.drawable.task
        else -> R.drawable.ic_launcher_mono
    }
}
