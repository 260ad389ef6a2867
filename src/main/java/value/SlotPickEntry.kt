/*
 * Pairs a slot id with the subtask ids picked for it.
 */
package value

data class SlotPickEntry(val slotId: String, val pickedSubtaskIds: List<String>)
