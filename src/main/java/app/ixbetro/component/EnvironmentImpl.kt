/*
 * Gives the shared core code Android-specific environment data: device and app version info,
 * supported media types, a string table, display density, notification cancelling, and locale and
 * time-format flags. Most members read the application context through getAppContext on each
 * access. isRtl is the exception, read once and cached.
 */
package app.ixbetro.component

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.format.DateFormat
import android.view.View
import app.ixbetro.MyApplication
import common.CryptLib
import component.EnvironmentInfo
import component.RuntimeEnvironment
import entity.support.FileType
import generated.Strings
import generated.StringsImpl
import java.util.Locale
import org.welvitra.diary.core.CryptLibImpl
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.utils.extensionFunction.getAppContext

object EnvironmentImpl: Environment {

    override fun newCryptLibInstance(): CryptLib = CryptLibImpl()
    /**
     * Builds a new list on every read.
     */
    override val supportedMediaTypes: List<FileType.Media>
        get() = listOf(
            FileType.Media.JPEG,
            FileType.Media.PNG,
            FileType.Media.HEIC,
            FileType.Media.MP4,
            FileType.Media.MOV,
            FileType.Media.GIF
        )
    /**
     * Built fresh on every read from Build fields. The version string here and appVersion carry
     * the same number, so both need to change together.
     */
    override val info: EnvironmentInfo
        get() = EnvironmentInfo(
            deviceModel = Build.MODEL + " - " + Build.DEVICE,
            manufacturer = Build.MANUFACTURER,
            version = "711",
            versionName = "10.5.35",
            os = Build.VERSION.RELEASE,
            isSandbox = false,
            isSupported = true,
            runtimeEnvironment = RuntimeEnvironment.Android
        )

    override val appVersion: Int
        get() = 711

    /**
     * Returns fixed fallback text instead of throwing, for example when the resource id does not
     * exist.
     */
    fun getString(id: Int): String {
        return try {
            appContext.getString(id)
        } catch (e: Exception) {
            "Error getting string"
        }
    }

    /**
     * Also catches Throwable, so a bad resource id or format argument gives the fallback text.
     */
    fun getString(id: Int, vararg formatArgs: Any): String {
        return try {
            appContext.getString(id, *formatArgs)
        } catch (t: Throwable) {
            "Error getting string"
        }
    }

    /**
     * Pixels per dp; for example, 2.0 means one dp spans two pixels.
     */
    fun scale(): Float {
        return appContext.resources.displayMetrics.density
    }

    /**
     * Cancelling an id that is not showing has no effect.
     */
    fun clearNotification(id: Int) {
        val manager = appContext.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        manager.cancel(id)
    }

    private val appContext: MyApplication
        get() = getAppContext()

    private val deviceName by lazy { Build.MANUFACTURER + " - " + Build.MODEL + " - " + Build.DEVICE}

    override val strings: Strings = StringsImpl

    /**
     * Read once on first access and kept, so a later change of layout direction is not reflected.
     */
    override val isRtl: Boolean by lazy {
        appContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    override val canDisplayWebp: Boolean = true

    /**
     * A BCP 47 tag such as "en-US", read again on each access.
     */
    override val deviceLanguageCode: String
        get() = Locale.getDefault().toLanguageTag()

    /**
     * Follows the device's 12/24-hour setting, checked again on every read.
     */
    override val is12HourFormat: Boolean get() = !DateFormat.is24HourFormat(appContext)
}
