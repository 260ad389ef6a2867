/*
 * Event carrying the title text entered in the note's title field.
 */
package org.welvitra.diary.appcore.presentation.screen.note

data class TitleTextFiledChangedEvent(val title: String): NoteEvent()
