/*
 * Event carrying the whole Note that changed, so any field of it may differ.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.Note

data class NoteChangedEvent(val note: Note) : NoteItemsEvent()
