/*
 * Serializable render-data attachment, sealed to two cases: an entity snapshot or a URL with an
 * optional title.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDAttachmentSnapshot {
    /**
     * Shared by both cases, so callers can read these without matching on the subtype.
     */
    abstract val id: String
    abstract val description: String?

    @Serializable
    data class Entity(
        override val id: String,
        val entity: RDSimpleEntitySnapshot,
        override val description: String?,
    ) : RDAttachmentSnapshot()

    @Serializable
    data class URL(
        override val id: String,
        override val description: String?,
        val url: String,
        val title: String?,
    ) : RDAttachmentSnapshot()
}
