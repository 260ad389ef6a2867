package org.welvitra.diary.feature.notesList

import org.welvitra.diary.appcore.entity.Note

/**
 * Notes-list event naming a single note to delete.
 */
data class DeleteEvent(val note: Note): NotesListEvent()
