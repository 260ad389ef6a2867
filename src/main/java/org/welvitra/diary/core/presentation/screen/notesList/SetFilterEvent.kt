/*
 * A notes-list event that carries an optional filter item, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class SetFilterEvent(val filter: ItemSerializable?) : NotesListEvent()
