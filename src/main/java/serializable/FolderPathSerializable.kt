/*
 * Serializable wrapper for FolderPath that holds only its segment list, can be encoded through the
 * shared JSON component, and converts back to FolderPath.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.FolderPath

@Serializable
data class FolderPathSerializable(
        val segments: List<String>
) {
    fun stringify() = JSON.stringify(serializer(), this)

    fun toFolderPath(): FolderPath {
        return FolderPath(
                segments = segments
        )
    }
}
