/*
 * Data-class event carrying only the title for a new feel.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

data class NewFeelEvent(val title: String) : SetMoodEvent()
