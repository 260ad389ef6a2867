/*
 * Notes-list event carrying a title string and a note string for an added item.
 */
package org.welvitra.diary.core.presentation.screen.notesList

data class AddItemToNoteEvent(
        val title: String,
        val note: String
): NotesListEvent()
