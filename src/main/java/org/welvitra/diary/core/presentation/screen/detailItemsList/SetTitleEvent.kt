/*
 * A serializable detail-list event that pairs an item with a title string.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class SetTitleEvent (
        val item: ItemSerializable,
        val title: String
): DetailItemsListEvent()
