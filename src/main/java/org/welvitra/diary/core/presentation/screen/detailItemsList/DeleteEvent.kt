/*
 * Serializable event carrying the ItemSerializable of one item to delete.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class DeleteEvent(val item: ItemSerializable) : DetailItemsListEvent()
