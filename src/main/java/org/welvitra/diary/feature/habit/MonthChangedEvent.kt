/*
 * Habit event carrying one DateTimeMonth, compared by value.
 */
package org.welvitra.diary.feature.habit

import org.welvitra.diary.appcore.component.DateTimeMonth

data class MonthChangedEvent(val month: DateTimeMonth) : HabitEvent()
