/*
 * Serializable UserEvent carrying a task string and a scheduling date and time, both required
 * because neither has a default.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.SchedulingDateAndTimeSerializable

@Serializable
data class ConvertSimpleTaskToCalendarSessionEvent(
    val task: String,
    val dateAndTime: SchedulingDateAndTimeSerializable,
) : UserEvent()
