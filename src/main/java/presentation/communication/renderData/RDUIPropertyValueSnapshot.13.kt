package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Snapshot of a UI property value. Every subtype holds the shared id, title and type
// plus its own value.
@Serializable
sealed class RDUIPropertyValueSnapshot {

    abstract val id: String
    abstract val title: String
    abstract val type: Int

    @Serializable
    data class RichText(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDUIRichContent,
    ) : RDUIPropertyValueSnapshot()

    /**
     * Nothing here stops the value list from being empty.
     */
    @Serializable
    data class Relation(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>,
    ) : RDUIPropertyValueSnapshot()

}
