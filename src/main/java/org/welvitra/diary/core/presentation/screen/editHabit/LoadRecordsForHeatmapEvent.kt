/*
 * Event asking for heatmap records of the habit named by the habit string.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import kotlinx.serialization.Serializable

@Serializable
data class LoadRecordsForHeatmapEvent(val habit: String) : EditHabitEvent()
