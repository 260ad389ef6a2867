/*
 * Serializable user event that carries the organizer item, as an ItemSerializable, for deletion.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class DeleteOrganizerEvent(val organizer: ItemSerializable): UserEvent()
