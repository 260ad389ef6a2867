/*
 * A serializable UserEvent that pairs a source item identifier with a target date and time of day,
 * plus two flags for the original and its subtasks.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledDateItemIdentifierSerializable
import serializable.SchedulingDateSerializable
import serializable.TimeOfDaySerializable

/**
 * Being a data class, two events with equal fields compare equal and hash alike.
 */
@Serializable
data class DuplicateCalendarSessionEvent(
    val from: ScheduledDateItemIdentifierSerializable,
    val date: SchedulingDateSerializable,
    val timeOfDay: TimeOfDaySerializable,
    val alsoMarkOriginalSessionAsDone: Boolean,
    val removeCompletedSubtasks: Boolean
) : UserEvent()
