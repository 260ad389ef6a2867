/*
 * A serializable user event that carries the organizer item and a Double order value for a file
 * picked into its quick access.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class PickAndAddFileToOrganizerQuickAccessEvent(val organizer: ItemSerializable, val order: Double): UserEvent()
