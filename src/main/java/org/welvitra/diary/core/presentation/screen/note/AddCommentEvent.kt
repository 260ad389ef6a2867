/*
 * A note-screen event that carries a single piece of comment text.
 */
package org.welvitra.diary.core.presentation.screen.note

data class AddCommentEvent(val text: String): NoteEvent()
