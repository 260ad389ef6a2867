/*
 * Editing-screen event pairing an editing id with a new title string.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

data class UpdateTitleEvent(val editingId: String, val newTitle: String): EditingNoteItemsEvent()
