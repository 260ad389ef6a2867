/*
 * Event setting the quick-entry mood, where a null mood is allowed.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import org.welvitra.diary.appcore.entity.support.mood.Mood

data class SetMoodEvent(val mood: Mood?): QuickEntryEvent()
