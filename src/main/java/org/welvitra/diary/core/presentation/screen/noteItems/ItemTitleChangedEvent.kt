/*
 * Data class event pairing a NoteItem with a title string.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.NoteItem

data class ItemTitleChangedEvent(val noteItem: NoteItem, val title: String): NoteItemsEvent()
