package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Serializable snapshot of a UI property value. Each variant carries the shared
 * id, title and type together with its own typed value.
 */
@Serializable
sealed class RDUIPropertyValueSnapshot {
    /**
     * Every variant overrides these as constructor properties, so they are serialized alongside
     * its own value.
     */
    abstract val id: String
    abstract val title: String
    /**
     * Stored as a plain number; the decoded variant is chosen by the serializer's class
     * discriminator, not by this value.
     */
    abstract val type: Int

    /**
     * Snapshot of a property holding a list of attachments.
     */
    @Serializable
    data class Attachments(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDAttachmentSnapshot>
    ) : RDUIPropertyValueSnapshot()

    /**
     * Snapshot of a checkbox property.
     */
    @Serializable
    data class Checkbox(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: Boolean
    ) : RDUIPropertyValueSnapshot()
}
