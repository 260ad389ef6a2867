/*
 * User event naming a draft and a task by string, with a serializable scheduling date and time.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.SchedulingDateAndTimeSerializable

@Serializable data class ActualizeDraftCalendarSessionEvent(val draft: String, val task: String, val dateAndTime: SchedulingDateAndTimeSerializable): UserEvent()
