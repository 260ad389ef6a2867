/*
 * Select-note event that carries a search key string.
 */
package org.welvitra.diary.appcore.presentation.screen.selectNote

data class SearchEvent(val key: String): SelectNoteEvent()
