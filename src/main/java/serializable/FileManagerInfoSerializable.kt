/*
 * Mirrors FileManagerInfo as a kotlinx-serializable class for JSON output; conversion runs both
 * ways, and a null folder stays null.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.FileManagerInfo

@Serializable
data class FileManagerInfoSerializable(val folder: FolderPathSerializable? = null) {
    /**
     * Encodes through the shared JSON configuration using this class's generated serializer.
     */
    fun stringify(): String = stringify(JSON, serializer(), this)
    fun toFileManagerInfo(): FileManagerInfo {
        return FileManagerInfo(folder?.toFolderPath())
    }
}

fun FileManagerInfo.toSerializable(): FileManagerInfoSerializable {
    return FileManagerInfoSerializable(
            folder = this.folder?.toSerializable()
    )
}
