package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * A UI property value with an id, a title, a typed value and its json string.
 */
@Serializable
sealed class RDUIPropertyValue {
    /**
     * Every subtype shares these fields; only the type of value differs.
     */
    abstract val id: String
    abstract val title: String
    abstract val json: String

    @Serializable
    data class Goals(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String,
    ) : RDUIPropertyValue()

    @Serializable
    data class LocalTime(
        override val id: String,
        override val title: String,
        val value: RDLocalTime,
        override val json: String,
    ) : RDUIPropertyValue()
}
