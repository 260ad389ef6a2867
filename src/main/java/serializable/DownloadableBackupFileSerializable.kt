/*
 * Holds the four fields of a DownloadableBackupFile in serializable form, so a backup entry can be
 * turned into a string and mapped back to the component type.
 */
package serializable

import component.sync.DownloadableBackupFile
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class DownloadableBackupFileSerializable(
        val zipName: String,
        val extractedName: String,
        val entityCount: Int,
        val link: String
) {
    /**
     * Passes the generated serializer and the shared JSON instance to stringify.
     */
    fun stringify() = stringify(JSON, serializer(), this)

    fun toDownloadableBackupFile(): DownloadableBackupFile {
        return DownloadableBackupFile(zipName, extractedName, entityCount, link)
    }

}
