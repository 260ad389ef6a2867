/*
 * An EditingNoteItemsEvent that carries a whole Note object.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

import org.welvitra.diary.appcore.entity.Note

data class NoteReadyEvent(val note: Note): EditingNoteItemsEvent()
