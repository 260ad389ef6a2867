/*
 * Event carrying a serializable organizer item that should be archived.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class ArchiveOrganizerEvent(val organizer: ItemSerializable): CreateNewItemEvent()
