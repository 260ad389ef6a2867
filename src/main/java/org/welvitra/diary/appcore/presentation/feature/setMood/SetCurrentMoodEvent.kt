/*
 * Data-class event setting the current mood; equality compares the mood.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import org.welvitra.diary.appcore.entity.support.mood.Mood

data class SetCurrentMoodEvent(val mood: Mood) : SetMoodEvent()
