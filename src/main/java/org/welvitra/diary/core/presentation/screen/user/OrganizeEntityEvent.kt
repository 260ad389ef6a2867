/*
 * Serializable user event that pairs one ItemSerializable entity with a list of ItemSerializable
 * organizers.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable data class OrganizeEntityEvent(
        val entity: ItemSerializable,
        val organizers: List<ItemSerializable>
): UserEvent()
