/*
 * Search event carrying the mood to filter by, or null.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.entity.support.mood.Mood

data class SetMoodFilterEvent(
        val mood: Mood?
) : SearchEvent()
