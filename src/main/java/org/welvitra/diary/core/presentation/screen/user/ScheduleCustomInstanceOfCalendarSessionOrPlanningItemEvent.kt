/*
 * Defines a kotlinx-serializable UserEvent subclass carrying a scheduler string, a scheduling
 * date, a flag for viewAfterDone and a nullable dueDate, so the event can omit it.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.SchedulingDateSerializable

@Serializable
data class ScheduleCustomInstanceOfCalendarSessionOrPlanningItemEvent(
    val scheduler: String,
    val date: SchedulingDateSerializable,
    val dueDate: DateTimeDateSerializable?,
    val viewAfterDone: Boolean,
): UserEvent()
