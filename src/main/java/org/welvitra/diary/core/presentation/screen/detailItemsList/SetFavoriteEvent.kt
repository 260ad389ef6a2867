/*
 * Serializable DetailItemsListEvent that carries the favorite flag to set on the item held in
 * container.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class SetFavoriteEvent(
    val container: ItemSerializable,
    val favorite: Boolean
): DetailItemsListEvent()
