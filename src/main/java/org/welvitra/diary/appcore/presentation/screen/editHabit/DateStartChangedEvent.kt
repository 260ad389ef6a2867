/*
 * Edit-habit event carrying a DateTimeDate value as its only payload.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.core.component.DateTimeDate

data class DateStartChangedEvent(val date: DateTimeDate): EditHabitEvent()
