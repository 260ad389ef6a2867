/*
 * Event carrying a Note, built from the "note" parameter map.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.Note

data class NoteReadyEvent(val note: Note): NoteItemsEvent()
