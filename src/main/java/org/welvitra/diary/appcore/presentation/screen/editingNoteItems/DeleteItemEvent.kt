/*
 * Event asking to delete the editing item whose id matches editingId.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

data class DeleteItemEvent(val editingId: String): EditingNoteItemsEvent()
