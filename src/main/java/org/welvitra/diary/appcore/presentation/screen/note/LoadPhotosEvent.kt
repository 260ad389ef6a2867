/*
 * Event asking to load the photos that belong to the given note.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.entity.Note

data class LoadPhotosEvent(val note: Note): NoteEvent()
