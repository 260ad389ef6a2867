/*
 * Serializable user event that places an item on the calendar by date, time of day and scheduling
 * span, with an optional ordering value that may be null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.ItemSerializable
import serializable.SchedulingSpanSerializable
import serializable.TimeOfDaySerializable

@Serializable
data class PinToCalendarEvent(
    val item: ItemSerializable,
    val date: DateTimeDateSerializable,
    val timeOfDay: TimeOfDaySerializable,
    val span: SchedulingSpanSerializable,
    val order: Double?,
) : UserEvent()
