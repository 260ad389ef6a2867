/*
 * A kotlinx.serialization data class extending UserEvent that pairs a scheduled item identifier
 * and a slot id string with a habit record slot state.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.HabitRecordSlotStateSerializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class SetHabitRecordScheduledItemSlotStateEvent (
    val item: ScheduledItemIdentifierSerializable,
    val slotId: String,
    val state: HabitRecordSlotStateSerializable
):UserEvent()
