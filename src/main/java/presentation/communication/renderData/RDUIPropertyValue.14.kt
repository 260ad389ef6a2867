package presentation.communication.renderData

import kotlinx.serialization.Serializable

// The nested value kinds Text and URLs carry the id, title, value and json of a property.
@Serializable
sealed class RDUIPropertyValue {

    /**
     * Renaming or moving a subclass changes its default serial name, so data already encoded by
     * kotlinx.serialization stops decoding.
     */
    @Serializable
    data class Text(
        override val id: String,
        override val title: String,
        val value: String,
        override val json: String,
    ) : RDUIPropertyValue()

    /**
     * Unlike Text, value holds a list of strings.
     */
    @Serializable
    data class URLs(
        override val id: String,
        override val title: String,
        val value: List<String>,
        override val json: String,
    ) : RDUIPropertyValue()

}
