/*
 * Serializable detail-list event that pairs an item with the photo string to remove as its cover.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class RemoveCoverEvent(
    val item: ItemSerializable,
    val photo: String
): DetailItemsListEvent()
