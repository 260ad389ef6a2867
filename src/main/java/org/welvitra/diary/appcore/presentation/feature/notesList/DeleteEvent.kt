/*
 * Notes-list deletion event that carries the note as a plain String.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

data class DeleteEvent(val note: String) : NotesListEvent()
