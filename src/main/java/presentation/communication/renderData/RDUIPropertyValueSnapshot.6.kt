package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPropertyValueSnapshot {

    @Serializable
    data class DateTime(
        override val id: String,
        override val title: String,
        override val type: Int,

        val value: RDDateTime,
    ): RDUIPropertyValueSnapshot()

    @Serializable
    data class Duration(
        override val id: String,
        override val title: String,
        override val type: Int,

        val value: RDTimeSpan,
    ): RDUIPropertyValueSnapshot()

    /**
     * Empty companion lets extension functions be called on the type name.
     */
    companion object
}
