package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Subclasses serialize under their qualified class names, so renaming or moving one changes the
 * encoded form.
 */
@Serializable
sealed class RDUIPropertyValueSnapshot {
    abstract val id: String
    abstract val title: String
    abstract val type: Int

    @Serializable
    data class Goals(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>,
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class LocalTime(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDLocalTime,
    ) : RDUIPropertyValueSnapshot()

}
