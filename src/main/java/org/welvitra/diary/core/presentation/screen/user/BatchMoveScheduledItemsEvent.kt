/*
 * A serializable UserEvent that carries a batch of scheduled item identifiers together with one
 * target scheduling date.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable
import serializable.SchedulingDateSerializable
import serializable.TimeOfDaySerializable

/**
 * timeOfDay is nullable, so the event can name a date while giving no time of day.
 */
@Serializable
data class BatchMoveScheduledItemsEvent(
    val items: List<ScheduledItemIdentifierSerializable>,
    val schedulingDate: SchedulingDateSerializable,
    val timeOfDay: TimeOfDaySerializable?
): UserEvent()
