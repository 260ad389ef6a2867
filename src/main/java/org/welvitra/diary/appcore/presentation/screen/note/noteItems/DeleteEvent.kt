/*
 * An event subclass that carries the single NoteItem it applies to.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import org.welvitra.diary.appcore.entity.NoteItem

data class DeleteEvent(val noteItem: NoteItem): NoteItemsEvent()
