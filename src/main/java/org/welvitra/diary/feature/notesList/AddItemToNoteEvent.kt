package org.welvitra.diary.feature.notesList

import org.welvitra.diary.appcore.entity.Note

/**
 * Notes-list event pairing a new item title with its target note.
 */
data class AddItemToNoteEvent(val title: String, val note: Note): NotesListEvent()
