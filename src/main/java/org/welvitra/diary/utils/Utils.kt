package org.welvitra.diary.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import android.support.v4.content.ContextCompat
import android.text.format.DateUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.appcore.extensionFunction.toThumbnailTitleFromOriginalTitle

/**
 * Small Android helpers of the native app.
 */
object Utils {
    @JvmStatic
    fun isBuildHigherThanKitkat(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT

    @JvmStatic
    fun isBuildHigherThanLollipop(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP

    @JvmStatic
    fun isBuildMOrEqual(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    fun dpToPixel(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

    @JvmStatic
    fun checkPermission(activity: Activity, permission: String): Boolean =
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /** The app's store page, in the store app when there is one, else in the browser. */
    @JvmStatic
    fun openPlayStorePage(context: Context) {
        val packageName = context.packageName
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    @JvmStatic
    fun showKeyboard(view: View, context: Context) {
        view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Copies everything, then closes both streams. */
    @JvmStatic
    fun writeToOutputStream(inputStream: InputStream, outputStream: OutputStream) {
        inputStream.use { input -> outputStream.use { input.copyTo(it) } }
    }

    /** The file name of a photo's thumbnail. */
    @JvmStatic
    fun getThumbnailFileName(fileName: String): String = fileName.toThumbnailTitleFromOriginalTitle()

    @JvmStatic
    fun getExif(file: File): ExifInterface = ExifInterface(file.absolutePath)

    /** Null when the uri cannot be read. */
    @JvmStatic
    fun getExif(context: Context, uri: Uri): ExifInterface? =
            context.contentResolver.openInputStream(uri)?.use { ExifInterface(it) }

    /** The rotation an exif orientation asks for. */
    @JvmStatic
    fun exifToDegrees(exifOrientation: Int): Int = when (exifOrientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }

    /** The titles found, joined with ", ". */
    @JvmStatic
    fun getItemsGroupText(titles: List<String?>): String = titles.filterNotNull().joinToString(", ")

    /** As #RRGGBB. */
    @JvmStatic
    fun convertColorIntToHex(color: Int): String = String.format("#%06X", 0xFFFFFF and color)

    /** For example "12 March 2019", in the device's language. */
    @JvmStatic
    fun getDateDayOfMonthMonthYearDate(millis: Long): String =
            DateUtils.formatDateTime(org.welvitra.diary.utils.extensionFunction.getAppContext(), millis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)

    /** For example "Tuesday, 12 March", in the device's language. */
    @JvmStatic
    fun getDateDayOfWeekDayOfMonthMonth(millis: Long): String =
            DateUtils.formatDateTime(org.welvitra.diary.utils.extensionFunction.getAppContext(), millis, DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)

    /** The first address line for the place, or null when there is none. */
    @JvmStatic
    fun getAddressFromLatLng(context: Context, latLng: LatLgn): String? =
            Geocoder(context, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1)
                    ?.firstOrNull()?.getAddressLine(0)
}
