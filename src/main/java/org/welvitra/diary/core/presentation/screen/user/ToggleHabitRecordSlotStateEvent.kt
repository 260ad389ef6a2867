/*
 * Serializable UserEvent that picks one slot, by integer index, of a habit's record on a date.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class ToggleHabitRecordSlotStateEvent(
    val habit: String,
    val date: DateTimeDateSerializable,
    val slotIndex: Int
): UserEvent()
