package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPropertyValueSnapshot {

    @Serializable
    data class Month(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTimeMonth
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Organizers(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot()

}
