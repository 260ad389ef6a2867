package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPropertyValue {
    @Serializable
    data class Activities(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String
    ): RDUIPropertyValue()

    abstract val id: String
    abstract val title: String
    abstract val json: String
}
