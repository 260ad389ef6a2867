/*
 * Serializable DetailItemsListEvent that pairs an item with a photo string for its cover.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class SetCoverEvent(
    val item: ItemSerializable,
    val photo: String
): DetailItemsListEvent()
