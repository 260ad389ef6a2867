package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Each variant holds an id, a title, a typed value and a json string.
@Serializable
sealed class RDUIPropertyValue {

    abstract val id: String

    abstract val title: String

    abstract val json: String

    @Serializable
    data class CompletableState(
        override val id: String,
        override val title: String,
        val value: RDCompletableItemState,
        override val json: String
    ) : RDUIPropertyValue()

    @Serializable
    data class Date(
        override val id: String,
        override val title: String,
        val value: RDDateTimeDate,
        override val json: String
    ) : RDUIPropertyValue()

}
