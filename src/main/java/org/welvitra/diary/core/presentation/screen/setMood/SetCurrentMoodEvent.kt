/*
 * A SetMoodEvent carrying a Mood value, compared by value as data.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import org.welvitra.diary.appcore.entity.support.mood.Mood

data class SetCurrentMoodEvent(val mood: Mood): SetMoodEvent()
