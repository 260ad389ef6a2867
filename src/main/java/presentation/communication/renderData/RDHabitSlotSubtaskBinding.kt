/*
 * Serializable closed set of habit-slot subtask binding cases, where the title and the section
 * path are optional extras beside the ids.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDHabitSlotSubtaskBinding {
    @Serializable
    data object None : RDHabitSlotSubtaskBinding()

    @Serializable
    data class Linked(
        val subtaskId: String,
        val subtaskTitle: String? = null,
    ) : RDHabitSlotSubtaskBinding()

    /**
     * sectionId itself is nullable and has no default.
     */
    @Serializable
    data class PickAtCompletion(
        val sectionId: String?,
        val sectionPath: RDUISectionPath? = null,
    ) : RDHabitSlotSubtaskBinding()
}
