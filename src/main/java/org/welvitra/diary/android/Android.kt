/*
 * Singleton implementing Environment on Android, answering storage, locale, network and device
 * questions through the shared application context. Photos and Entries backup folders sit under
 * the external files "Backup" directory, while the Xml folder sits under whatever getBackupFolder
 * returns. It also wraps resource lookups, dp conversion and notification posting and cancelling.
 * It turns reminder notification intents into events on AppEventBus and then clears that
 * notification. Device name, device id and layout direction are computed once on first access,
 * while colors, clock format and network state are read again on every access.
 */
package org.welvitra.diary.android

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.Settings
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v4.content.res.ResourcesCompat
import android.text.format.DateFormat
import android.view.View
import java.io.File
import org.welvitra.diary.R
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.utils.extensionFunction.getBackupFolder
import org.welvitra.diary.utils.extensionFunction.getPhotoFile
import org.welvitra.diary.utils.extensionFunction.getPhotoFileUnchecked
import org.welvitra.diary.utils.extensionFunction.isNetworkAvailable
import org.welvitra.diary.utils.extensionFunction.isWifi

internal object Android: Environment {
    override val canDisplayWebp: Boolean = true
    /**
     * Dark mode selects the *_light color resources. The preference is read on every access, so a
     * theme switch applies without recreating this object.
     */
    val secondaryTextColor: Int get() = getColor(if (PreferenceImpl.darkMode) R.color.text_secondary_light else R.color.text_secondary_dark)
    val primaryTextColor: Int get() = getColor(if (PreferenceImpl.darkMode) R.color.text_primary_light else R.color.text_primary_dark)
    val disabledColor: Int get() = getColor(if (PreferenceImpl.darkMode) R.color.text_disabled_light else R.color.text_disabled_dark)

    /**
     * Every context-based member below goes through this one application context rather than an
     * Activity, so nothing here holds a screen alive.
     */
    private val appContext = org.welvitra.diary.utils.extensionFunction.appContext

    override fun getPhotoFile(title: String): File? {
        return appContext.getPhotoFile(title)
    }

    override fun getPhotoFileUnchecked(title: String): File {
        return appContext.getPhotoFileUnchecked(title)
    }

    override val backupXmlFiles: Iterable<File> get() {
        // listFiles() returns null while the Xml folder does not exist; that lists no files.
        return backupXmlFolder.listFiles()?.asIterable() ?: emptyList()
    }

    override val backupXmlFolder: File get() {
        return File(appContext.getBackupFolder(), "Xml")
    }

    override val backupPhotosFolder: File get() {
        return File(backupFolder, "Photos")
    }

    override val backupEntriesFolder: File get() {
        return File(backupFolder, "Entries")
    }

    /**
     * getExternalFilesDir returns null when external storage is unavailable, and the !! then
     * throws NullPointerException. Photos and Entries paths inherit this.
     */
    override val backupFolder: File get() {
        return appContext.getExternalFilesDir("Backup")!!
    }

    override fun getBackupFile(fileName: String): File {
        return File(appContext.getExternalFilesDir("Backup"), fileName)
    }

    override fun getDownloadFolderFile(fileName: String): File {
        // The path is built by joining strings with "/" rather than through the File(parent,
        // child) constructor.
        return File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).toString() + "/" + fileName)
    }

    fun getString(id: Int): String {
        return appContext.getString(id)
    }

    fun getString(id: Int, vararg formatArgs: Any): String {
        return appContext.getString(id, *formatArgs)
    }

    fun getStringArray(id: Int): Array<String> {
        return appContext.resources.getStringArray(id)
    }

    fun getColor(@ColorRes id: Int): Int {
        return ResourcesCompat.getColor(appContext.resources, id, null)
    }

    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable {
        // The !! turns a null drawable into a NullPointerException instead of returning null.
        return context.getDrawable(id)!!
    }

    fun getDrawableNoTheme(context: Context, @DrawableRes id: Int): Drawable {
        return context.resources.getDrawable(id, null)
    }

    fun dpToPixel(dp: Int): Int {
        val scale = appContext.resources.displayMetrics.density
        // The result is truncated, not rounded: 3 dp at density 2.625 gives 7.875, which becomes 7
        // pixels.
        return (dp * scale).toInt()
    }

    fun scale(): Float {
        return appContext.resources.displayMetrics.density
    }

    fun notify(id: Int, notification: Notification) {
        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Int.hashCode() is the int itself, so the id posted here is the same one
        // clearNotification cancels.
        notificationManager.notify(id.hashCode(), notification)
    }

    fun clearNotification(id: Int) {
        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(id)
    }

    /**
     * A null intent, missing extras or a missing "reminderUserActionClick" string does nothing.
     */
    fun handleReminderUserAction(intent: Intent?) {
        val bundle = intent?.extras
        val reminder = bundle?.getString("reminderUserActionClick")
        if (bundle != null && reminder != null) {
            LoggerImpl.e {"${reminder.javaClass.simpleName} handleReminderUserAction: reminder: $reminder"}
            // A missing reminder type is sent as "none".
            val reminderType = bundle.getString("notification_reminder_type", "none")
            AppEventBus.fire(ReminderUserActionTakenEvent(reminder, reminderType))
            // -1 marks an intent with no notification id, and then nothing is cancelled.
            val notificationId = bundle.getInt("notificationId", -1)
            if (notificationId != -1) clearNotification(notificationId)
        }
    }

    override val is12HourFormat: Boolean
        get() = !DateFormat.is24HourFormat(appContext)

    override val onWifi: Boolean
        get() = isWifi(appContext)

    override val hasInternet: Boolean
        get() = isNetworkAvailable(appContext)

    /**
     * Evaluated once, then reused by deviceId.
     */
    internal val deviceName: String by lazyFast {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val device = Build.DEVICE
        "$manufacturer - $model - $device"
    }

    /**
     * Cached on first access, so a later layout-direction change is not picked up.
     */
    override val isRtl: Boolean by lazyFast { appContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL }

    // Slashes, dots, '#', '$' and brackets are replaced with spaces
    override val deviceId: String by lazyFast { "$deviceName - ${Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)}".replace('/', ' ').replace('.', ' ').replace('#', ' ').replace('$', ' ').replace('[', ' ').replace(']', ' ') }
}
