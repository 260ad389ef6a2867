/*
 * SetMood event that carries a feel string together with the new title to show.
 */
package org.welvitra.diary.core.presentation.screen.setMood

data class UpdateFeelEvent(val feel: String, val newTitle: String): SetMoodEvent()
