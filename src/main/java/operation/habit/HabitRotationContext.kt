/*
 * Groups habit, current subtask and slot ids with an optional scheduler id.
 */
package operation.habit

data class HabitRotationContext(
    val habitId: String,
    val currentSubtaskId: String,
    val slotIds: List<String>,
    val schedulerId: String?
)
