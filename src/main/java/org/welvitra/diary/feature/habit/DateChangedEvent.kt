/*
 * Habit event carrying the newly selected calendar day as a DateTimeDate.
 */
package org.welvitra.diary.feature.habit

import org.welvitra.diary.appcore.component.DateTimeDate

data class DateChangedEvent (val date: DateTimeDate): HabitEvent()
