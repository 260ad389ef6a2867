/*
 * Data class event carrying one title string, as a NoteEvent subclass.
 */
package org.welvitra.diary.core.presentation.screen.note

data class TitleTextFiledChangedEvent(val title: String): NoteEvent()
