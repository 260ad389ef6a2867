/*
 * Event carrying the text of a comment to add to the note.
 */
package org.welvitra.diary.appcore.presentation.screen.note

data class AddCommentEvent(val text: String): NoteEvent()
