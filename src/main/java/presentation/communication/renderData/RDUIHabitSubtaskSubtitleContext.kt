package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIHabitSubtaskSubtitleContext {
    @Serializable data class SlotBound(val slotLabel: String) : RDUIHabitSubtaskSubtitleContext()
    /**
     * The data object cases carry no payload.
     */
    @Serializable data object VariantPool : RDUIHabitSubtaskSubtitleContext()
    @Serializable data object LinkedItemArchived : RDUIHabitSubtaskSubtitleContext()
    @Serializable data object LinkedItemCompletedElsewhere : RDUIHabitSubtaskSubtitleContext()
    /**
     * The three Linked cases each carry only one title string.
     */
    @Serializable data class LinkedToTask(val taskTitle: String) : RDUIHabitSubtaskSubtitleContext()
    @Serializable data class LinkedToCollection(val collectionTitle: String) : RDUIHabitSubtaskSubtitleContext()
    @Serializable data class LinkedToOutlineNote(val noteTitle: String) : RDUIHabitSubtaskSubtitleContext()
}
