/*
 * Serializable user event that carries a list of organizer items and an optional folder, which may
 * be null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class PickLocalFileAndAddEvent(val organizers: List<ItemSerializable>, val folder: String?): UserEvent()
