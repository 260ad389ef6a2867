/*
 * A serializable FileProvider that keeps only a URI string; the other constructors turn an Android
 * Uri or a File into it, and each call parses the string again.
 */
package app.ixbetro.ixbetro.component

import android.net.Uri
import java.io.File
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.repository.ExifInfo
import org.welvitra.diary.core.extensionFunction.isUsable
import org.welvitra.diary.utils.extensionFunction.appContext
import org.welvitra.diary.utils.extensionFunction.toFile

@Serializable
data class FileProviderImpl(val uri: String): FileProvider {
    override val type: String = "FileProviderImpl"
    /**
     * The URI string doubles as the identifier, so two providers for the same URI match.
     */
    override val identifier: String = uri

    constructor(androidUri: Uri): this(androidUri.toString())

    constructor(file: File): this(Uri.fromFile(file).toString())

    override fun getFile(): File? {
        // Yields null when the URI resolves to no file or the file fails isUsable.
        return Uri.parse(uri).toFile(appContext)?.let { if (it.isUsable()) it else null }
    }

    override fun getExif(): ExifInfo {
        return AndroidExif.FromUri(Uri.parse(uri))
    }

    override fun serialize(): String {
        return JSON.stringify(serializer(), this)
    }
}
