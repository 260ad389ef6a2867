/*
 * Timeline event asking to pause the given habit over the given date-time range.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.core.component.DateTimeRange

data class PauseHabitEvent(val habit: Habit, val range: DateTimeRange): TimelineEvent()
