/*
 * Serializable organize event that carries items to add, plus a refreshOrder flag.
 */
package org.welvitra.diary.core.presentation.screen.organize

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class AddItemsEvent(
    val organizers: List<ItemSerializable>,
    val refreshOrder: Boolean
): OrganizeEvent()
