/*
 * Pairs a NoteItem with a title string that is held apart from the item.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import org.welvitra.diary.appcore.entity.NoteItem

data class EditingNoteItem (val noteItem: NoteItem, val editingTitle: String)
