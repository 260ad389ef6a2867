/*
 * Serializable day planning event carrying theme strings for block suggestions.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanning

import kotlinx.serialization.Serializable

@Serializable
data class LoadBlocksSuggestionsFromThemesEvent(val themes: List<String>) : DayPlanningEvent()
