/*
 * Gives the app's Android-specific environment as a single object. It forwards the shared
 * Environment members to EnvironmentImpl and overrides a few of them with values read from the
 * device, resources and system settings. Each helper fetches the application instance through
 * getAppContext on every call, so most results follow the current resources, display metrics and
 * connectivity. Device id and text direction are different: they are computed once on first use
 * and then kept. Backup, cache, photo and download locations are returned as File objects without
 * being created. Stream copying unwraps the KInputStreamImpl and KOutputStreamImpl wrappers, and
 * KInputStreamImpl is what getInputStreamFromFile returns.
 */
package app.ixbetro.ixbetro.component

import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.Settings
import android.text.format.DateFormat
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.ixbetro.MyApplication
import app.ixbetro.ixbetro.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import org.welvitra.diary.core.CryptLib
import org.welvitra.diary.core.CryptLibImpl
import org.welvitra.diary.core.KInputStream
import org.welvitra.diary.core.KInputStreamImpl
import org.welvitra.diary.core.KOutputStream
import org.welvitra.diary.core.KOutputStreamImpl
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Environment
import component.EnvironmentInfo
import org.welvitra.diary.core.component.Schedulers
import org.welvitra.diary.core.component.StringResource
import org.welvitra.diary.core.component.getDarkMode
import org.welvitra.diary.core.component.platform.Formatter
import org.welvitra.diary.core.extensionFunction.lazyFast
import org.welvitra.diary.utils.extensionFunction.getBackupFolder
import org.welvitra.diary.utils.extensionFunction.getPhotoFile
import org.welvitra.diary.utils.extensionFunction.getPhotoFileUnchecked
import org.welvitra.diary.utils.extensionFunction.isNetworkAvailable
import org.welvitra.diary.utils.extensionFunction.isWifi

object Android: Environment by EnvironmentImpl {
    private fun getAppContext(): MyApplication {
        return org.welvitra.diary.utils.extensionFunction.getAppContext()
    }
    /**
     * Created once when the object is initialised, so every access returns the same instance.
     */
    val schedulers: Schedulers = MySchedulers()

    val stringResource: StringResource
        get() = AndroidStringResource

    override val canDisplayWebp: Boolean = true

    fun clearNotification(id: Int) {
        val mNotificationManager = getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancel(id)
    }

    /**
     * Multiplies by the display density and truncates toward zero, so 10 dp at density 2.75 gives
     * 27.5, which is returned as 27.
     */
    fun dpToPixel(dp: Int): Int {
        return (dp * getAppContext().getResources().getDisplayMetrics().density).toInt()
    }

    override val appVersion: Int
        get() = 150

    val backupEntriesFolder: File
        get() = File(backupFolder, "Entries")

    /**
     * Unlike backupFolder, this does not assert non-null. If getExternalFilesDir returns null,
     * File uses fileName alone as a relative path.
     */
    fun getBackupFile(fileName: String): File {
        return File(getAppContext().getExternalFilesDir("Backup"), fileName)
    }

    /**
     * getExternalFilesDir returns null when external storage is unavailable, and the !! then
     * throws NullPointerException. backupEntriesFolder and backupPhotosFolder build on this and
     * throw in the same way.
     */
    val backupFolder: File
        get() = getAppContext().getExternalFilesDir("Backup")!!

    val backupPhotosFolder: File
        get() = File(backupFolder, "Photos")

    /**
     * An Xml folder that does not exist yet gives an empty list, as listFiles returns null for it.
     */
    fun getBackupXmlFiles(): Iterable<File> {
        return backupXmlFolder.listFiles()?.asIterable() ?: emptyList()
    }

    /**
     * Built from the getBackupFolder extension rather than from backupFolder above, and the folder
     * is not created here.
     */
    val backupXmlFolder: File
        get() = File(getAppContext().getBackupFolder(), "Xml")

    fun getCacheFile(fileName: String): File {
        return File(getAppContext().cacheDir, fileName)
    }

    fun getColor(id: Int): Int {
        return ResourcesCompat.getColor(getAppContext().getResources(), id, null)
    }

    fun getDisabledColor(): Int {
        return getColor(if (DI.preferences.getDarkMode()) R.color.text_disabled_light else R.color.text_disabled_dark)
    }

    /**
     * Joins the public Downloads directory and the name into a path string; nothing is created or
     * checked.
     */
    fun getDownloadFolderFile(fileName: String): File {
        return File("${android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)}/${fileName}")
    }

    private val deviceName: String by lazyFast {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val device = Build.DEVICE
        "$manufacturer - $model - $device"
    }

    /**
     * Joins the device name with ANDROID_ID, then turns each '/', '.', '#', '$', '[' and ']' into
     * a space, so a model 'A1.5' appears as 'A1 5'. Computed once and kept for the life of the
     * process.
     */
    val deviceId: String by lazyFast {
        val deviceId = "$deviceName - ${Settings.Secure.getString(getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID)}"
        deviceId.replace('/', ' ').replace('.', ' ').replace('#', ' ').replace('$', ' ')
                .replace('[', ' ').replace(']', ' ')
    }

    /**
     * Resolves the drawable through the context's theme, and the !! throws if the lookup yields
     * null.
     */
    fun getDrawable(context: Context, id: Int): Drawable {
        return context.getDrawable(id)!!
    }

    /**
     * Passing a null theme loads the drawable without any theme attributes applied.
     */
    fun getDrawableNoTheme(context: Context, id: Int): Drawable {
        return context.getResources().getDrawable(id, null)
    }

    val formatter: Formatter
        get() = FormatterAndroidImpl

    val hasInternet: Boolean
        get() = isNetworkAvailable(getAppContext())

    /**
     * Copies EnvironmentImpl.info with its first four constructor values replaced by position:
     * model and device, manufacturer, OS release and a fixed version string. A new copy is made on
     * each read.
     */
    override val info: EnvironmentInfo
        get() = EnvironmentImpl.info.copy(
                Build.MODEL + " - " + Build.DEVICE,
                Build.MANUFACTURER,
                Build.VERSION.RELEASE,
        "5.2.9")

    fun getInputStreamFromFile(file: File): KInputStream {
        return KInputStreamImpl(FileInputStream(file))
    }

    /**
     * Read once on first access, so a later change of layout direction in the configuration is not
     * picked up. is12HourFormat, by contrast, asks the system each time.
     */
    override val isRtl: Boolean by lazyFast {
        getAppContext().getResources().configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    val onWifi: Boolean
        get() = isWifi(getAppContext())

    fun getPhotoFile(title: String): File? {
        return getAppContext().getPhotoFile(title)
    }

    fun getPhotoFileUnchecked(title: String): File {
        return getAppContext().getPhotoFileUnchecked(title)
    }

    /**
     * Any exception from the lookup, including a missing resource id, is swallowed and a fixed
     * English text is returned instead.
     */
    fun getString(id: Int): String {
        return try {
            getAppContext().getString(id)
        } catch (e: Exception) {
            "Error getting string"
        }
    }

    /**
     * Unlike the single-argument overload, this one has no fallback: a missing id, or arguments
     * that do not match the format, throw to the caller.
     */
    fun getString(id: Int, vararg formatArgs: Any?): String {
        return getAppContext().getString(id, *formatArgs)
    }

    fun getStringArray(id: Int): Array<String> {
        return getAppContext().getResources().getStringArray(id)
    }

    override val is12HourFormat: Boolean get() {
        return !DateFormat.is24HourFormat(getAppContext())
    }

    override fun newCryptLibInstance(): common.CryptLib {
        return CryptLibImpl()
    }

    fun scale(): Float {
        return getAppContext().getResources().displayMetrics.density
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, then flushes. For example, a 10000-byte
     * file usually takes three writes of 4096, 4096 and 1808 bytes. Both arguments must be the
     * Impl classes, or the casts throw ClassCastException, which is not caught. Only the output
     * stream is closed here, and it is closed even when copying fails.
     */
    fun writeInputStreamToOutputStream(inStream: KInputStream, outStream: KOutputStream) {
        try {
            val inputStream = (inStream as KInputStreamImpl).inputStream
            val outputStream = (outStream as KOutputStreamImpl).outputStream
            val b = ByteArray(4096)
            var read: Int
            try {
                while ((inputStream.read(b).also { read = it }) != -1) {
                    outputStream.write(b, 0, read)
                }
                outputStream.flush()
            } finally {
                outputStream.close()
            }

        } catch (e: IOException) {
            // The original exception is only printed; the rethrown IOException carries a fixed
            // message and no cause.
            e.printStackTrace()
            throw IOException("writeToOutputStream IOException ")
        }
    }

}
