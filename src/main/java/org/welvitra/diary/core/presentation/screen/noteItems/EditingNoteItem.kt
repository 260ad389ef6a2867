/*
 * Data class pairing a NoteItem with a separate title string; not an event.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.NoteItem

data class EditingNoteItem(val noteItem: NoteItem, val editingTitle: String)
