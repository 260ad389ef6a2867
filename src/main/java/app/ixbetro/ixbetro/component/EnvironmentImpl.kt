/*
 * Supplies the Android implementation of the Environment contract as one process-wide object:
 * device and locale facts, string, color, drawable and density lookups, and notification clearing,
 * each read through the application context that getAppContext() returns. Most properties are
 * getters evaluated again on each read, so they follow the current locale, clock setting and Build
 * values. isRtl and deviceName are computed once on first access and then cached. Any member that
 * touches appContext needs the application context to be available first.
 */
package app.ixbetro.ixbetro.component

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.format.DateFormat
import android.view.View

import androidx.core.content.res.ResourcesCompat

import app.ixbetro.MyApplication
import app.ixbetro.ixbetro.R

import component.EnvironmentInfo
import component.RuntimeEnvironment

import entity.support.FileType

import generated.Strings
import generated.StringsImpl

import org.welvitra.diary.core.CryptLib
import org.welvitra.diary.core.CryptLibImpl
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Schedulers
import org.welvitra.diary.core.component.getDarkMode
import org.welvitra.diary.utils.extensionFunction.getAppContext

@SuppressLint("StaticFieldLeak")
object EnvironmentImpl: Environment {

    /**
     * Created once when the object initializes; it is not one of the Environment overrides.
     */
    val schedulers: Schedulers = MySchedulers()
    override val canDisplayWebp: Boolean
        get() = true

    /**
     * Each call returns a new CryptLibImpl, so callers never share an instance.
     */
    override fun newCryptLibInstance(): common.CryptLib = CryptLibImpl()

    /**
     * Read from the JVM default locale on every access and returned as a BCP 47 tag such as
     * "en-US".
     */
    override val deviceLanguageCode: String
        get() = java.util.Locale.getDefault().toLanguageTag()

    override val strings: Strings = StringsImpl


    /**
     * Cached after the first read, so a later change in layout direction is not reflected.
     */
    override val isRtl: Boolean by lazy {
        appContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }


    override val supportedMediaTypes: List<FileType.Media> get() = listOf(
        FileType.Media.JPEG,
        FileType.Media.PNG,
        FileType.Media.HEIC,
        FileType.Media.MP4,
        FileType.Media.MOV,
        FileType.Media.GIF,
    )

    /**
     * A new EnvironmentInfo is built on every read, and its positional arguments must follow that
     * constructor's parameter order.
     */
    override val info: EnvironmentInfo
        get() = EnvironmentInfo(
            "${Build.MODEL} - ${Build.DEVICE}",
            Build.MANUFACTURER,
            "459",
            "9.6.6",
            Build.VERSION.RELEASE,
            false,
            true,
            RuntimeEnvironment.Android
        )

    private val deviceName: String by lazy {
        "${Build.MANUFACTURER} - ${Build.MODEL} - ${Build.DEVICE}"
    }

    internal val appContext: MyApplication get() = getAppContext()

    /**
     * Any exception from the lookup, such as one for an unknown id, is replaced by a fixed
     * fallback text instead of propagating.
     */
    fun getString(id: Int): String = try {
        appContext.getString(id)
    } catch (e: Exception) {
        "Error getting string"
    }

    /**
     * The spread operator passes each element of formatArgs as a separate format argument.
     */
    fun getString(id: Int, vararg formatArgs: Any): String =
      appContext.getString(id, *formatArgs)

    fun getStringArray(id: Int): Array<String> = appContext.resources.getStringArray(id)

    fun getColor(id: Int): Int = ResourcesCompat.getColor(appContext.resources, id, null)

    /**
     * Reads the dark-mode preference on every call to choose between the two disabled-text color
     * resources.
     */
    fun getDisabledColor() = getColor(if (DI.preferences.getDarkMode()) R.color.text_disabled_light else R.color.text_disabled_dark)

    fun getDrawable(context: Context, id: Int): Drawable = context.getDrawable(id)!!
    fun getDrawableNoTheme(context: Context, id: Int): Drawable = context.resources.getDrawable(id, null)

    /**
     * The product is truncated toward zero, so 10 dp at density 2.625 gives 26.25 and returns 26.
     */
    fun dpToPixel(dp: Int): Int {
        return (dp * appContext.resources.displayMetrics.density).toInt()
    }

    fun scale(): Float {
        return appContext.resources.displayMetrics.density
    }

    /**
     * Inverts the system 24-hour setting on each read, so it follows the user's current clock
     * choice.
     */
    override val is12HourFormat: Boolean get() {
        return DateFormat.is24HourFormat(appContext).not()
    }

    fun clearNotification(id: Int) {
        val nM = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nM.cancel(id)
    }

    override val appVersion: Int
        get() = 459

}
