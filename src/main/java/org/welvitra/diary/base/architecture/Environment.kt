package org.welvitra.diary.base.architecture

import android.support.v4.content.ContextCompat
import java.io.File
import org.welvitra.diary.android.Android
import org.welvitra.diary.utils.extensionFunction.getAppContext

/**
 * The device and the app's resources, as the business code sees them.
 */
object Environment {
    val deviceId: String get() = Android.deviceId

    fun getString(id: Int): String = getAppContext().getString(id)

    fun getString(id: Int, vararg formatArgs: Any): String = getAppContext().getString(id, *formatArgs)

    fun getStringArray(id: Int): Array<String> = getAppContext().resources.getStringArray(id)

    fun getColor(id: Int): Int = ContextCompat.getColor(getAppContext(), id)

    fun getPhotoFile(title: String): File? = Android.getPhotoFile(title)

    /** Where the photo file with this title is kept, whether or not it exists yet. */
    fun getPhotoFileUnchecked(title: String): File = Android.getPhotoFileUnchecked(title)
}
