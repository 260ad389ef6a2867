/*
 * Serializable user event pairing an outline node, given as a string, with an item to link there.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class AddLinkedItemToOutlineNodeEvent(
    val node: String,
    val linkedItem: ItemSerializable
) : UserEvent()
