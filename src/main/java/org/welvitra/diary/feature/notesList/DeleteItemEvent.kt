package org.welvitra.diary.feature.notesList

import org.welvitra.diary.appcore.entity.NoteItem

/**
 * Notes-list event naming a single note item to delete.
 */
data class DeleteItemEvent(val item: NoteItem) : NotesListEvent()
