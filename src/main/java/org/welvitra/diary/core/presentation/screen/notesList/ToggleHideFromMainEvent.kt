/*
 * A notes-list event that holds one note as a String and, unlike its siblings, is not
 * @Serializable.
 */
package org.welvitra.diary.core.presentation.screen.notesList

data class ToggleHideFromMainEvent(val note: String): NotesListEvent()
