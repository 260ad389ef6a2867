/*
 * Calendar result that carries the target DateTimeDate for a date change.
 */
package org.welvitra.diary.screen.calendar

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.time.DateTimeDate

data class ToChangeDate (
        val date: DateTimeDate
) : Result()
