/*
 * Event carrying only a title string, with no Feel object yet.
 */
package org.welvitra.diary.feature.setMood

data class NewFeelEvent(val title: String) : SetMoodEvent()
