/*
 * A SetMoodEvent that carries one feel, as a string, to remove.
 */
package org.welvitra.diary.core.presentation.screen.setMood

data class RemoveFeelEvent(val feel: String): SetMoodEvent()
