/*
 * Serializable user event that holds a scheduler string, a scheduling date and a viewAfterDone
 * flag, plus an order and a time of day that may be null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.SchedulingDateSerializable
import serializable.TimeOfDaySerializable

@Serializable
data class ScheduleCustomInstanceOfScheduledItemEvent(
        val scheduler: String,
        val date: SchedulingDateSerializable,
        val order: Double?,
        val customTimeOfDay: TimeOfDaySerializable?,
        val viewAfterDone: Boolean
): UserEvent()
