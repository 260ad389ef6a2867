/*
 * A serializable day-planner event that carries the theme strings used to load block suggestions.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanner

import kotlinx.serialization.Serializable

@Serializable
data class LoadBlocksSuggestionsFromThemesEvent(
        val themes: List<String>
) : DayPlannerEvent()
