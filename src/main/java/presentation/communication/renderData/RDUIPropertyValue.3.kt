package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPropertyValue {
    abstract val id: String
    abstract val title: String
    abstract val json: String

    @Serializable
    data class Checkbox(
        override val id: String,
        override val title: String,
        val value: Boolean,
        override val json: String,
    ) : RDUIPropertyValue()

    @Serializable
    data class Checklist(
        override val id: String,
        override val title: String,
        val allOptions: List<RDChoiceOption>,
        val value: List<RDChoiceOption>,
        override val json: String,
    ) : RDUIPropertyValue()

}
