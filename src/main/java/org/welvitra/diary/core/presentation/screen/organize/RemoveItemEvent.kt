/*
 * A serializable organize event that carries the item to remove in its organizer field.
 */
package org.welvitra.diary.core.presentation.screen.organize

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class RemoveItemEvent(
        val organizer: ItemSerializable
): OrganizeEvent()
