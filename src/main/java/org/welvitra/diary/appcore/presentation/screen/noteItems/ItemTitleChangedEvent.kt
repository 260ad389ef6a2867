/*
 * Event carrying a NoteItem together with the new title text entered for it.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.NoteItem

data class ItemTitleChangedEvent(val item: NoteItem, val title: String) : NoteItemsEvent()
