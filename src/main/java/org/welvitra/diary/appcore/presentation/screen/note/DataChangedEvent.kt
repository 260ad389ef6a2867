/*
 * Event carrying a freshly loaded copy of the note to replace the shown one.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.entity.Note

data class DataChangedEvent(val note: Note): NoteEvent()
