package component.guidance

import data.firebaseEntity.EmbeddingFB
import data.firebaseEntity.NoteFB
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import utils.tryOrNull

/**
 * Metadata nests as an object via its own serializer, so changing GuidanceMetadataSerializable
 * changes this bundle's JSON too.
 */
@Serializable
data class GuidanceNoteBundleSerializable(
    val version: String,
    val language: String,
    val note: NoteFB,
    val embeddings: List<EmbeddingFB>,
    val metadata: GuidanceMetadataSerializable
) {
    /**
     * Converts this DTO to a JSON string.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    companion object {
        /**
         * Creates a GuidanceNoteBundleSerializable from a JSON string.
         * @return The deserialized DTO, or null if parsing fails
         */
        fun fromJsonString(jsonString: String): GuidanceNoteBundleSerializable? {
            // Any bad nested note, embedding or metadata yields null for the whole bundle.
            return tryOrNull { JSON.parse(serializer(), jsonString) }
        }
    }
}
