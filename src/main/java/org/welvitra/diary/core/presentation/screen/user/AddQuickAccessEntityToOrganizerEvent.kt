/*
 * Serializable user event that carries two items and a Double order, asking to add the entity to
 * the organizer's quick access.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class AddQuickAccessEntityToOrganizerEvent(
    val entity: ItemSerializable,
    val organizer: ItemSerializable,
    val order: Double
) : UserEvent()
