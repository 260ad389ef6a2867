/*
 * A serializable search event that carries the list of detail items to remove from the filter,
 * with value equality as a data class.
 */
package org.welvitra.diary.core.presentation.screen.search

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class RemoveDetailItemFilterEvent(
    val detailItems: List<ItemSerializable>
) : SearchEvent()
