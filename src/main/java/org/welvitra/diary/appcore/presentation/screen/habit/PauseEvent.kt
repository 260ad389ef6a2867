/*
 * Event that carries the DateTimeRange parsed from the "range" parameter.
 */
package org.welvitra.diary.appcore.presentation.screen.habit

import org.welvitra.diary.core.component.DateTimeRange

data class PauseEvent(val range: DateTimeRange) : HabitEvent()
