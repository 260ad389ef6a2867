package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Each subclass is tagged with its qualified class name when serialized, so renaming or moving one
 * changes the encoded data.
 */
@Serializable
sealed class RDUIPropertyValue {
    abstract val id: String
    abstract val title: String
    abstract val json: String

    @Serializable
    data class DateTime(override val id: String, override val title: String, val value: RDDateTime, override val json: String) : RDUIPropertyValue()

    @Serializable
    data class Duration(override val id: String, override val title: String, val value: RDTimeSpan, override val json: String) : RDUIPropertyValue()

}
