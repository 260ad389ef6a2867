/*
 * A result that carries one date, and equal dates make equal results.
 */
package org.welvitra.diary.core.presentation.screen.calendar

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.Result

data class ToChangeDate(val date: DateTimeDate) : Result()
