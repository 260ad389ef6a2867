package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPropertyValueSnapshot {
    @Serializable
    data class Checklist(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDChoiceOption>
    ) : RDUIPropertyValueSnapshot()
    @Serializable
    data class CompletableState(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDCompletableItemState
    ) : RDUIPropertyValueSnapshot()
}
