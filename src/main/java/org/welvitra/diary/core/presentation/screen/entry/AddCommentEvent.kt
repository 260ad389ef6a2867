/*
 * Entry-screen event that carries the text of a comment to add.
 */
package org.welvitra.diary.core.presentation.screen.entry

data class AddCommentEvent(val text: String): EntryEvent()
