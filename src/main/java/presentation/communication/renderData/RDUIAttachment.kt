/*
 * Serializable attachment data with two cases, a link and an embedded entity, each exposing the
 * sealed parent's id and optional description.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIAttachment {
    abstract val id: String
    abstract val description: String?

    @Serializable
    data class URL(
        override val id: String,
        override val description: String?,
        val url: String,
        val title: String?,
    ) : RDUIAttachment()

    /**
     * Unlike URL, title here is non-null.
     */
    @Serializable
    data class Entity(
        override val id: String,
        val entity: RDUIItem.Valid,
        override val description: String?,
        val title: String,
    ) : RDUIAttachment()
}
