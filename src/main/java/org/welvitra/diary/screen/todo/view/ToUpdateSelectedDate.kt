/*
 * A Result carrying one DateTimeDate, compared by value as a data class.
 */
package org.welvitra.diary.screen.todo.view

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.time.DateTimeDate

data class ToUpdateSelectedDate(val date: DateTimeDate): Result()
