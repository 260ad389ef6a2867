/*
 * Event for the note-items screen carrying only the text of a new item.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

data class AddNewItemEvent(val text: String) : NoteItemsEvent()
