/*
 * Serializable pair of an embedding id and its serialized embedding data.
 */
package serializable

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
@Serializable
data class MindmapNodeEntrySerializable(
    val embeddingId: String,
    val embeddingData: EmbeddingDataSerializable
)
