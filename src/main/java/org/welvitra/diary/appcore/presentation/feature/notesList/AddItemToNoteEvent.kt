/*
 * Event asking the notes list to add a titled item to a note.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.appcore.entity.Note

data class AddItemToNoteEvent(val title: String, val note: Note) : NotesListEvent()
