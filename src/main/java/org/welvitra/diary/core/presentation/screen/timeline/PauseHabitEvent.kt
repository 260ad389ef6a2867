/*
 * Data-class timeline event pairing a habit string with a date-time range.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.component.DateTimeRange

data class PauseHabitEvent(val habit: String, val range: DateTimeRange) : TimelineEvent()
