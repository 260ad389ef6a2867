/*
 * Notes-list event holding only a Note, so two events for equal notes compare equal.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.appcore.entity.Note

data class TogglePinnedEvent(val note: Note):NotesListEvent()
