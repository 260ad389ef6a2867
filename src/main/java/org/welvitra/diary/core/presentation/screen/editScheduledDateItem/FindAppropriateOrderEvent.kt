/*
 * Serializable screen event asking for a suitable order for an item at the given date and time of
 * day.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.TimeOfDaySerializable

@Serializable
data class FindAppropriateOrderEvent(val date: DateTimeDateSerializable, val timeOfDay: TimeOfDaySerializable): EditScheduledDateItemEvent()
