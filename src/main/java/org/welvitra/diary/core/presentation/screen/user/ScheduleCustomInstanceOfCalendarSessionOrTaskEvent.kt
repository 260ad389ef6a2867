/*
 * Serializable user event carrying a scheduler string and a scheduling date.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.SchedulingDateSerializable

/**
 * dueDate is nullable and may be absent, while viewAfterDone is a required flag.
 */
@Serializable
data class ScheduleCustomInstanceOfCalendarSessionOrTaskEvent(val scheduler: String, val date: SchedulingDateSerializable,
                                                              val dueDate: DateTimeDateSerializable?, val viewAfterDone: Boolean): UserEvent()
