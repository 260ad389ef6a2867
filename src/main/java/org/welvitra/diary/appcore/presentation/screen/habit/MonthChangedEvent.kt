/*
 * Event that carries the DateTimeMonth parsed from the "month" parameter.
 */
package org.welvitra.diary.appcore.presentation.screen.habit

import org.welvitra.diary.core.component.DateTimeMonth

data class MonthChangedEvent(val month: DateTimeMonth) : HabitEvent()
