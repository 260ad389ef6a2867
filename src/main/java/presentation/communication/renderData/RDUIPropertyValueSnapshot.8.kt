package presentation.communication.renderData

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPropertyValueSnapshot {

    @Serializable
    data class Medias(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDUIJIFile>,
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Mentions(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>,
    ) : RDUIPropertyValueSnapshot()

}
