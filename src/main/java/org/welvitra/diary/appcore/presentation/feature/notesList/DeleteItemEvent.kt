/*
 * Notes-list event for deleting one NoteItem.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.appcore.entity.NoteItem

data class DeleteItemEvent(val item: NoteItem) : NotesListEvent()
