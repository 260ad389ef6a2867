/*
 * Search event naming, by a String, the note whose pinned state toggles.
 */
package org.welvitra.diary.core.presentation.screen.search

data class TogglePinnedEvent(val note: String): SearchEvent()
