/*
 * Set-mood event that names the feel to delete by its string.
 */
package org.welvitra.diary.core.presentation.screen.setMood

data class DeleteFeelEvent(val feel: String): SetMoodEvent()
