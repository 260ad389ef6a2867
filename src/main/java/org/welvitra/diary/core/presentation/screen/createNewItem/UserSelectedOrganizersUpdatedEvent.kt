/*
 * Serializable create-new-item event that carries the user's selected organizers as a list of
 * ItemSerializable values.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class UserSelectedOrganizersUpdatedEvent(val organizers: List<ItemSerializable>): CreateNewItemEvent()
