/*
 * Note-items event that carries a whole Note, compared by value.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import org.welvitra.diary.appcore.entity.Note

data class NoteReadyEvent(val note: Note): NoteItemsEvent()
