/*
 * A SetMoodEvent that carries one feel as a plain string.
 */
package org.welvitra.diary.core.presentation.screen.setMood

data class AddFeelEvent(val feel: String) : SetMoodEvent()
