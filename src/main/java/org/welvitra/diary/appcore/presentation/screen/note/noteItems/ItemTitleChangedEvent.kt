/*
 * An event pairing an existing NoteItem with a new title string.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import org.welvitra.diary.appcore.entity.NoteItem

data class ItemTitleChangedEvent(val item: NoteItem, val title: String) : NoteItemsEvent()
