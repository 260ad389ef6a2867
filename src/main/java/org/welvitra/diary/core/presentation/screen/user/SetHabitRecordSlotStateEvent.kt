/*
 * Serializable user event that names a habit, a date, and a slot index, together with a slotState
 * for that slot.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.SlotStateSerializable

@Serializable
data class SetHabitRecordSlotStateEvent(val habit: String, val date: DateTimeDateSerializable, val slotIndex: Int, val slotState: SlotStateSerializable): UserEvent()
