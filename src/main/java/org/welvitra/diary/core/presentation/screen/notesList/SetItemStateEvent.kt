/*
 * Serializable NotesListEvent subtype that pairs a note item, given as a string, with a
 * NoteItemStateSerializable state.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import kotlinx.serialization.Serializable
import serializable.NoteItemStateSerializable

@Serializable
data class SetItemStateEvent(val noteItem: String, val state: NoteItemStateSerializable): NotesListEvent()
