/*
 * Carries a request to change one scheduled calendar item, as a serializable user event.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ColorSerializable
import serializable.ItemSerializable
import serializable.ScheduledItemIdentifierSerializable
import serializable.TimeOfDaySerializable

/**
 * Each of timeOfDay, color and organizers is nullable, so any of them may be left out.
 */
@Serializable
data class ModifyCalendarSessionEvent(
    val item: ScheduledItemIdentifierSerializable,
    val timeOfDay: TimeOfDaySerializable?,
    val color: ColorSerializable?,
    val organizers: List<ItemSerializable>?
) : UserEvent()
