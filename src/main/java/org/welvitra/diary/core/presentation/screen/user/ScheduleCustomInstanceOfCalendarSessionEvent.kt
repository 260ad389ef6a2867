/*
 * A serializable UserEvent subtype that holds a scheduler string, a SchedulingDateSerializable
 * date and a viewAfterDone flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.SchedulingDateSerializable

@Serializable
data class ScheduleCustomInstanceOfCalendarSessionEvent(
    val scheduler: String,
    val date: SchedulingDateSerializable,
    val viewAfterDone: Boolean
) : UserEvent()
