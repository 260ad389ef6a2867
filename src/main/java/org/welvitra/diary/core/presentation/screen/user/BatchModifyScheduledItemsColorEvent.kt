/*
 * Serializable user event that pairs one color with a list of scheduled item identifiers, so a
 * single event covers many items.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ColorSerializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class BatchModifyScheduledItemsColorEvent(
    val items: List<ScheduledItemIdentifierSerializable>,
    val color: ColorSerializable
): UserEvent()
