/*
 * Small Android helpers: extensions that print intent extras, convert dp to pixels and colors to
 * hex, and cast the app's abstract context types to their Android classes, plus a Utils object
 * that reads EXIF data and maps URIs to file paths. getPath picks a resolver by scheme and
 * document authority, and every database lookup goes through dataColumn, which reads the DATA
 * column and turns any failure into null.
 */
package app.ixbetro.utils

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import app.ixbetro.MyApplication
import app.ixbetro.android.BaseFlutterActivity
import app.ixbetro.os.AndroidAppContext
import app.ixbetro.os.AndroidViewContext
import component.di.AppContext
import component.di.AppLifeCycleDelegate
import component.di.ViewContext
import java.io.File

/**
 * Returns marker text instead of throwing when the intent or its extras are missing; each extra
 * becomes "key: k value: v", joined with ", ".
 */
fun Intent?.contentString(): String {
    if (this == null) return "intent null"
    val bundle = this.extras ?: return "bundle null"
    return bundle.keySet().map {
        "key: $it value: ${bundle[it]}"
    }.joinToString()
}

fun Context.dpToPixel(dp: Int): Int {
    val density = this.resources.displayMetrics.density
    // The product is truncated, so 3 dp at density 2.625 gives 7.875 and then 7 pixels.
    return (dp.toFloat() * density).toInt()
}

/**
 * The mask drops the alpha byte, so 0xFF00FF00 gives "#00FF00"; the result always has six
 * uppercase hex digits.
 */
fun Int.convertColorIntToHex(): String {
    return String.format("#%06X", 0xFFFFFF and this)
}

/**
 * The safe cast yields null when no view context is attached, while the getters below throw
 * ClassCastException for other implementations.
 */
val AppLifeCycleDelegate.activity: BaseFlutterActivity?
    get() = (this.viewContext as AndroidViewContext?)?.activity

val AppLifeCycleDelegate.app: MyApplication
    get() = (this.appContext as AndroidAppContext).app

val AppContext.app: MyApplication
    get() = (this as AndroidAppContext).app

val ViewContext.activity: BaseFlutterActivity
    get() = (this as AndroidViewContext).activity

/**
 * Joins with "|", so ["a", "b"] gives "a|b" and an empty list gives "".
 */
fun List<String>.toOBString(): String {
    return joinToString(separator = "|")
}

object Utils {
    @JvmStatic
    fun isBuildMOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** The EXIF block of the image behind [uri]; throws when it can't be read. */
    @JvmStatic
    fun getExif(context: Context, uri: Uri): ExifInterface? =
            context.contentResolver.openInputStream(uri)?.use { ExifInterface(it) }

    /**
     * Reads the file by its absolute path rather than through a content resolver.
     */
    @JvmStatic
    fun getExif(file: File): ExifInterface = ExifInterface(file.absolutePath)

    /**
     * The file system path behind [uri] (file URIs, local documents and media store rows), or null
     * when the provider gives none.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // A document id such as "primary:DCIM/a.jpg" splits into a volume or type ("primary")
            // and a remainder.
            val split = docId.split(":")
            return when (uri.authority) {
                "com.android.externalstorage.documents" ->
                    if ("primary".equals(split[0], ignoreCase = true) && split.size > 1)
                        Environment.getExternalStorageDirectory().toString() + "/" + split[1] else null
                "com.android.providers.downloads.documents" -> docId.toLongOrNull()?.let {
                    dataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it), null, null)
                }
                "com.android.providers.media.documents" -> {
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }
                    // For an id such as "image:42", this queries the images table for the row with
                    // _id 42.
                    if (contentUri == null || split.size < 2) null
                    else dataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                }
                else -> null
            }
        }
        // Only reached for URIs that are not document URIs, since those returned above.
        if ("content".equals(uri.scheme, ignoreCase = true)) return dataColumn(context, uri, null, null)
        return null
    }

    /**
     * Gives null when the cursor is null or empty, or when the query or column lookup throws.
     */
    private fun dataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? = try {
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null
        }
    } catch (e: Exception) {
        null
    }
}
