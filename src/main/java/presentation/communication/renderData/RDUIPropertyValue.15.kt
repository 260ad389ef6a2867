package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
abstract class RDUIPropertyValue {

    abstract val id: String
    abstract val title: String
    abstract val json: String

    companion object {}

    @Serializable
    data class Year(
        override val id: String,
        override val title: String,
        val value: Int,
        override val json: String
    ) : RDUIPropertyValue()
}
