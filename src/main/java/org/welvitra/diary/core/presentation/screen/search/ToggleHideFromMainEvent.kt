/*
 * Search event naming, by a String, the note to toggle hiding from main.
 */
package org.welvitra.diary.core.presentation.screen.search

data class ToggleHideFromMainEvent(val note: String): SearchEvent()
