package org.welvitra.diary.core.presentation.screen.editingNoteItems

/**
 * editingId matches an entry in the view state's editing items, new or existing.
 */
data class DeleteItemEvent(val editingId: String): EditingNoteItemsEvent()
