/*
 * Serializable notes-list event that pairs a note string with a color, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import kotlinx.serialization.Serializable
import serializable.ColorSerializable

@Serializable
data class SetColorEvent(val note: String, val color: ColorSerializable?): NotesListEvent()
