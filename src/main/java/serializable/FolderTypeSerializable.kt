/*
 * Carries a folder type as an integer code for JSON and maps that code back to the matching folder
 * type.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.FolderType

@Serializable
data class FolderTypeSerializable (
        val type: Int
) {
    fun stringify () = JSON.stringify(serializer(), this)
    fun toFolderType (): FolderType {
        // Codes come from getIntValue, so File is 0 and Note is 1; any other code throws.
        return when (type) {
            getIntValue(FolderType.File::class) -> FolderType.File
            getIntValue(FolderType.Note::class) -> FolderType.Note
            else -> throw IllegalArgumentException("FolderTypeSerializable toFolderType with type $type")
        }
    }
}
