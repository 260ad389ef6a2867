/*
 * Serializable user event asking to set the state of one subtask, given by a string, within a
 * scheduled item's habit completion.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.HabitRecordSlotStateSerializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class SetScheduledItemHabitCompletionSubtaskStateEvent(val item: ScheduledItemIdentifierSerializable, val subtask: String, val state: HabitRecordSlotStateSerializable) : UserEvent()
