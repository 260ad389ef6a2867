/*
 * Serializable DetailItemsListEvent that pairs an item with a color for it.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import kotlinx.serialization.Serializable
import serializable.ColorSerializable
import serializable.ItemSerializable

/**
 * The color is nullable, so an event may carry no color at all.
 */
@Serializable
data class SetCustomColorEvent(
    val item: ItemSerializable,
    val color: ColorSerializable?
): DetailItemsListEvent()
