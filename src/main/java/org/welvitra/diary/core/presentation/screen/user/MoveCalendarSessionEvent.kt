/*
 * Serializable user event that carries a scheduled item's identifier together with its date,
 * scheduling date, time of day and completion state.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CompletableItemStateSerializable
import serializable.DateTimeDateSerializable
import serializable.ScheduledDateItemIdentifierSerializable
import serializable.SchedulingDateSerializable
import serializable.TimeOfDaySerializable

/**
 * Only date and timeOfDay are nullable, so they may be absent; item, schedulingDate and state must
 * always be given.
 */
@Serializable
data class MoveCalendarSessionEvent(
    val item: ScheduledDateItemIdentifierSerializable,
    val date: DateTimeDateSerializable?,
    val schedulingDate: SchedulingDateSerializable,
    val timeOfDay: TimeOfDaySerializable?,
    val state: CompletableItemStateSerializable
): UserEvent()
