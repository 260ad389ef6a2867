/*
 * A serializable user event naming one scheduled item together with a time of day, a color and
 * organizer items, each of which may be null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ColorSerializable
import serializable.ItemSerializable
import serializable.ScheduledItemIdentifierSerializable
import serializable.TimeOfDaySerializable

/**
 * Null is serialized apart from an empty list, so a null organizers value differs from an empty
 * one.
 */
@Serializable
data class ModifyScheduledItemEvent(
        val item: ScheduledItemIdentifierSerializable,
        val timeOfDay: TimeOfDaySerializable?,
        val color: ColorSerializable?,
        val organizers: List<ItemSerializable>?
): UserEvent()
