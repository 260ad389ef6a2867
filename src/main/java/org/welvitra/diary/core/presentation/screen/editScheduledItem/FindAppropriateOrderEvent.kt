/*
 * Event of the scheduled-item editing screen that carries an item's type, date and time of day,
 * each in serializable form, so the event itself can be serialized.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.ScheduledItemTypeSerializable
import serializable.TimeOfDaySerializable

@Serializable
data class FindAppropriateOrderEvent(
        val type: ScheduledItemTypeSerializable,
        val date: DateTimeDateSerializable,
        val timeOfDay: TimeOfDaySerializable
): EditScheduledItemEvent()
