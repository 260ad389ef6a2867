/*
 * Serializable user event that pairs a calendar session's scheduled-item identifier with a
 * date-time, using kotlinx.serialization-generated encoding.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeSerializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class AddOrUpdateOnTimelineInfoOfCalendarSessionEvent(
    val session: ScheduledItemIdentifierSerializable,
    val dateTime: DateTimeSerializable
) : UserEvent()
