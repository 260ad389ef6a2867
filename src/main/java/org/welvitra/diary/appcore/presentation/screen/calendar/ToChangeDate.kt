/*
 * Result carrying the date a calendar should change to.
 */
package org.welvitra.diary.appcore.presentation.screen.calendar

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.component.DateTimeDate

data class ToChangeDate(
        val date: DateTimeDate
) : Result()
