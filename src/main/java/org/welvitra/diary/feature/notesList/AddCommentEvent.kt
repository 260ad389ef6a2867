package org.welvitra.diary.feature.notesList

import org.welvitra.diary.appcore.entity.Note

/**
 * Notes-list event pairing comment text with the note it belongs to.
 */
data class AddCommentEvent(val text: String, val note: Note): NotesListEvent()
