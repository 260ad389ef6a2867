/*
 * Event carrying a loaded Note into the note items screen's event stream.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.Note

data class NoteReadyEvent(val note: Note) : NoteItemsEvent()
