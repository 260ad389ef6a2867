/*
 * Wraps a URI string as a parcelable FileProvider. The string is the only state, so equality,
 * parceling and asString all rest on it, and the File and Android Uri constructors just convert
 * their argument to that string.
 */
package org.welvitra.diary.business

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.core.net.toUri
import java.io.File
import kotlin.jvm.JvmField
import org.welvitra.diary.appcore.component.ExifInfo
import org.welvitra.diary.appcore.component.file.FileProvider
import org.welvitra.diary.appcore.extensionFunction.isUsable
import org.welvitra.diary.data.repository.photo.AndroidExif
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.toFile

data class FileProviderImpl(val uri: String) : Parcelable, org.welvitra.diary.appcore.component.file.FileProvider {
    constructor(file: File) : this(file.toUri().toString())
    constructor(androidUri: Uri) : this(androidUri.toString())

    override val file: File?
        get() {
            val androidUri = Uri.parse(uri)
            // Resolved anew on each read; gives null when the URI cannot be turned into a File or
            // when the File fails isUsable.
            return androidUri.toFile(getAppContext()).takeIf { it != null && it.isUsable() }
        }

    override val exif: ExifInfo?
        get() {
            // Each read builds a new AndroidExif.FromUri object from the parsed URI.
            return AndroidExif.FromUri(Uri.parse(uri))
        }

    override fun asString(): String {
        return uri
    }

    /**
     * Reads back the single string written by writeToParcel; a null string there throws.
     */
    constructor(source: Parcel) : this(source.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uri)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileProviderImpl> = object : Parcelable.Creator<FileProviderImpl> {
            override fun createFromParcel(source: Parcel): FileProviderImpl = FileProviderImpl(source)
            override fun newArray(size: Int): Array<FileProviderImpl?> = arrayOfNulls(size)
        }
    }
}
