package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * A property value with its id, title and raw json. The Medias and Mentions
 * variants hold a list of items.
 */
@Serializable
sealed class RDUIPropertyValue {
    abstract val id: String
    abstract val title: String
    abstract val json: String
    @Serializable
    data class Medias(
        override val id: String,
        override val title: String,
        val value: List<RDUIJIFile>,
        override val json: String,
    ) : RDUIPropertyValue()
    @Serializable
    data class Mentions(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String,
    ) : RDUIPropertyValue()
}
