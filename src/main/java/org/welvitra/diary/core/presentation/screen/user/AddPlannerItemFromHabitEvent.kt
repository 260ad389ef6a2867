/*
 * Serializable UserEvent that names a habit by String for a given date; timeOfDay and order may be
 * null, and forcePlain falls back to false when absent.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.TimeOfDaySerializable

@Serializable
data class AddPlannerItemFromHabitEvent(
    val habit: String,
    val date: DateTimeDateSerializable,
    val timeOfDay: TimeOfDaySerializable?,
    val order: Double?,
    val forcePlain: Boolean = false
) : UserEvent()
