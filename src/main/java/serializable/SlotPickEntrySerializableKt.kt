/*
 * Maps a SlotPickEntry to its serializable form, field for field.
 */
@file:JvmName("SlotPickEntrySerializableKt")

package serializable

import value.SlotPickEntry

fun SlotPickEntry.toSerializable(): SlotPickEntrySerializable {
    return SlotPickEntrySerializable(slotId, pickedSubtaskIds)
}
