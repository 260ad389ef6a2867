/*
 * Select-note event that carries the key to search notes by.
 */
package org.welvitra.diary.core.presentation.screen.selectNote

data class SearchEvent(val key: String): SelectNoteEvent()
