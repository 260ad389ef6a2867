/*
 * Serializable user event that carries one objective as an ItemSerializable for a default note.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class AddDefaultNoteForObjectiveEvent(val objective: ItemSerializable): UserEvent()
