package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPropertyValueSnapshot {
    abstract val id: String
    abstract val title: String
    abstract val type: Int

    @Serializable
    data class Activities(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>,
    ) : RDUIPropertyValueSnapshot()

}
