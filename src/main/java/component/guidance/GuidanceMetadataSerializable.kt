package component.guidance

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import utils.tryOrNull

/**
 * Every property lacks a default, so JSON missing any of them fails to parse; a new field without
 * a default makes older stored JSON unreadable.
 */
@Serializable
data class GuidanceMetadataSerializable(
    val createdAt: Long,
    val changelog: String,
    val minAppVersion: Int
) {
    /**
     * Converts this DTO to a JSON string.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    companion object {
        /**
         * Creates a GuidanceMetadataSerializable from a JSON string.
         * @return The deserialized DTO, or null if parsing fails
         */
        fun fromJsonString(jsonString: String): GuidanceMetadataSerializable? {
            return tryOrNull { JSON.parse(serializer(), jsonString) }
        }
    }
}
