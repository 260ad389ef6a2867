/*
 * Event carrying an item title and a position, where null means no position was given.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

data class InsertItemEvent(val title: String, val position: Int?) : NoteItemsEvent()
