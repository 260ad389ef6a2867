/*
 * Serializable notes-list event that carries the single filter item to remove.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class RemoveFilterEvent(val filter: ItemSerializable) : NotesListEvent()
