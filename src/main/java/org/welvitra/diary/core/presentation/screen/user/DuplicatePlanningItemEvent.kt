/*
 * A serializable user event that names a planning item by String and pairs it with a serializable
 * scheduling date and time of day.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.SchedulingDateSerializable
import serializable.TimeOfDaySerializable

@Serializable
data class DuplicatePlanningItemEvent(
    val planningItem: String,
    val date: SchedulingDateSerializable,
    val timeOfDay: TimeOfDaySerializable
): UserEvent()
