/*
 * Serializable form of a slot pick entry: a slot id with its picked subtask ids, which converts
 * back to SlotPickEntry.
 */
package serializable

import kotlinx.serialization.Serializable
import value.SlotPickEntry

@Serializable
data class SlotPickEntrySerializable(
    val slotId: String,
    val pickedSubtaskIds: List<String>,
) {
    fun toSlotPickEntry(): SlotPickEntry {
        return SlotPickEntry(slotId, pickedSubtaskIds)
    }
}
