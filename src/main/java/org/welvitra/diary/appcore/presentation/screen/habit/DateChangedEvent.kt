/*
 * Habit event for a chosen date, which the composer turns into HabitUseCase.QueryForDate.
 */
package org.welvitra.diary.appcore.presentation.screen.habit

import org.welvitra.diary.core.component.DateTimeDate

data class DateChangedEvent(val date: DateTimeDate): HabitEvent()
