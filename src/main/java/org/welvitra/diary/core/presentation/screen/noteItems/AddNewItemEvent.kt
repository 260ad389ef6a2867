/*
 * Data class event under NoteItemsEvent carrying one text string.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

data class AddNewItemEvent(val text: String): NoteItemsEvent()
