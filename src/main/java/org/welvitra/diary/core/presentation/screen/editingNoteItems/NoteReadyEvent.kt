/*
 * Screen event that carries a single Note.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

import org.welvitra.diary.appcore.entity.Note

data class NoteReadyEvent(
        val note: Note
): EditingNoteItemsEvent()
