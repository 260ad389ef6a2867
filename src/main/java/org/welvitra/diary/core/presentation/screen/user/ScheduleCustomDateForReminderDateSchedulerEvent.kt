/*
 * A serializable UserEvent subtype that holds a scheduler string and a date wrapped in
 * DateTimeDateSerializable.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class ScheduleCustomDateForReminderDateSchedulerEvent(
    val scheduler: String,
    val date: DateTimeDateSerializable
): UserEvent()
