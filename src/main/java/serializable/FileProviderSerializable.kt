/*
 * Holds a FileProvider as a flat record keyed by an integer type code, so that
 * kotlinx.serialization can encode it and toFileProvider can rebuild it.
 */
package serializable

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.FileProvider

@Serializable
data class FileProviderSerializable(
    val type: Int,
    val file: FileSerializable? = null,
    val tempFile: FileSerializable? = null,
    val identifier: String? = null,
    val uri: String? = null,
    val originalFileName: String? = null
) {
    // type: 0 local file, 1 iOS photo asset, 2 Android uri, 3 temp file
    fun toFileProvider(): FileProvider {
        // Only the field that matches the type code is read. If that field is null, the !! throws
        // a NullPointerException, and any code outside 0 to 3 throws IllegalArgumentException.
        return when (type) {
            0 -> FileProvider.LocalFile(file!!.toFile())
            1 -> FileProvider.IOSPHAsset(identifier!!)
            2 -> FileProvider.AndroidUri(uri!!)
            3 -> FileProvider.TempFile(
                tempFile!!.toFile(),
                originalFileName
            )

            else -> throw IllegalArgumentException("FileProviderSerializable toFileProvider with type $type")
        }
    }

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }
}
