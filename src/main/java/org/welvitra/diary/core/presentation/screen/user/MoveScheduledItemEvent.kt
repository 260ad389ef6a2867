/*
 * A serializable user event naming one scheduled item to move, with its target scheduling date,
 * optional timing, state and skipped dates, and a notification flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CompletableItemStateSerializable
import serializable.DateTimeDateSerializable
import serializable.ScheduledItemIdentifierSerializable
import serializable.SchedulingDateSerializable
import serializable.SchedulingSpanSerializable
import serializable.TimeOfDaySerializable

/**
 * Only item, schedulingDate and notifyChanged are non-nullable; the other five fields may be null.
 */
@Serializable
data class MoveScheduledItemEvent(
    val item: ScheduledItemIdentifierSerializable,
    val date: DateTimeDateSerializable?,
    val schedulingDate: SchedulingDateSerializable,
    val span: SchedulingSpanSerializable?,
    val timeOfDay: TimeOfDaySerializable?,
    val state: CompletableItemStateSerializable?,
    val skippingDates: List<DateTimeDateSerializable>?,
    val notifyChanged: Boolean
) : UserEvent()
