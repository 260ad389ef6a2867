/*
 * Event with a title and a nullable Int position that may be absent.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

data class InsertItemEvent(val title: String, val position: Int?): NoteItemsEvent()
