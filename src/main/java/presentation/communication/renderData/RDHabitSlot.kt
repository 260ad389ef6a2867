/*
 * Carries a habit slot's display fields as a serializable value; only resolvedTitle may be
 * omitted, and it then defaults to null.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDHabitSlot(
    val id: String,
    val title: String?,
    val resolvedTitle: String? = null,
    val reminder: RDTaskReminder?,
    val subtaskBinding: RDHabitSlotSubtaskBinding,
    val actions: List<RDUICompletionAction>
)
