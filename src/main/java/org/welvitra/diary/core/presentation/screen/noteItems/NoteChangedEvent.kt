/*
 * Data class event wrapping one Note, under NoteItemsEvent.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.Note

data class NoteChangedEvent(val note: Note): NoteItemsEvent()
