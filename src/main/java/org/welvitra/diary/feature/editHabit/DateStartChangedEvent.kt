/*
 * EditHabitEvent carrying the new start date as a DateTimeDate value.
 */
package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.component.DateTimeDate

data class DateStartChangedEvent(val date: DateTimeDate): EditHabitEvent()
