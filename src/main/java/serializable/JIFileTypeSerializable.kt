/*
 * Keeps a JIFileType as an integer code so it can go to JSON, and maps that code back to the
 * matching object.
 */
package serializable

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

import value.JIFileType
import value.JIFileType.InFileManager
import value.JIFileType.NotInFileManager

@Serializable
data class JIFileTypeSerializable(val type: Int) {
    fun stringify(): String = JSON.stringify(JIFileTypeSerializable.serializer(), this)
    /**
     * Codes come from getIntValue, so 0 gives NotInFileManager and 1 gives InFileManager; any
     * other code, such as 2, throws IllegalArgumentException.
     */
    fun toJIFileType(): JIFileType = when (type) {
        NotInFileManager::class.getIntValue() -> NotInFileManager
        InFileManager::class.getIntValue() -> InFileManager
        else -> throw IllegalArgumentException("JIFileTypeSerializable toJIFileType with type $type")
    }

}
