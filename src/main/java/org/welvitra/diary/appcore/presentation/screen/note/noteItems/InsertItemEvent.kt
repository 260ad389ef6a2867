/*
 * An event carrying a title and an integer position, with no NoteItem attached.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

data class InsertItemEvent(val title: String, val position: Int) : NoteItemsEvent()
