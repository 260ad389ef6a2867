/*
 * Event asking the notes list to attach comment text to a note.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.appcore.entity.Note

data class AddCommentEvent(val text: String, val note: Note) : NotesListEvent()
