/*
 * Event carrying one Mood, part of the SetMoodEvent family.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.appcore.entity.support.mood.Mood

data class SetCurrentMoodEvent(val mood: Mood): SetMoodEvent()
