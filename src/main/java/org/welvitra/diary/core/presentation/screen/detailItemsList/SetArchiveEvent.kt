/*
 * Serializable event that sets a container item's archived flag to the given true or false value.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class SetArchiveEvent(
    val container: ItemSerializable,
    val archived: Boolean
): DetailItemsListEvent()
