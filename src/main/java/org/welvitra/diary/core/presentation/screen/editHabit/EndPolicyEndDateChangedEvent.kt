/*
 * Serializable edit-habit event carrying the date chosen as the end policy's end date.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class EndPolicyEndDateChangedEvent(val date: DateTimeDateSerializable): EditHabitEvent()
