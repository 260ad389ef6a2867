package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Property value variants; each holds an id, a title, a list of items and a JSON string.
@Serializable
sealed class RDUIPropertyValue {
    /**
     * Shared fields are readable without matching on the variant.
     */
    abstract val id: String
    abstract val title: String
    abstract val json: String

    /**
     * Serialized form carries the fully qualified class name as its discriminator, so renaming or
     * moving a variant breaks stored data.
     */
    @Serializable
    data class People(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String
    ): RDUIPropertyValue()

    @Serializable
    data class Places(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String
    ): RDUIPropertyValue()
}
