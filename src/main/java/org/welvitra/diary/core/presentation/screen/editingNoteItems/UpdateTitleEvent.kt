/*
 * A screen event asking that the item with editingId take newTitle.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

data class UpdateTitleEvent(val editingId: String, val newTitle: String): EditingNoteItemsEvent()
