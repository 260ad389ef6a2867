/*
 * Serializable user event pairing a reminder scheduler, given as a string, with a custom date.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class ScheduleCustomDateForReminderSchedulerEvent(val scheduler: String, val date: DateTimeDateSerializable): UserEvent()
