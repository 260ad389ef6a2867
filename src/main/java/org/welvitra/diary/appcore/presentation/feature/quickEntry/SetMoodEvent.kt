/*
 * Quick-entry event carrying a mood; the mood may be null.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import org.welvitra.diary.appcore.entity.support.mood.Mood

data class SetMoodEvent(val mood: Mood?): QuickEntryEvent()
