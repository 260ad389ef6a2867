/*
 * Result that carries a SelectDateEvent's date to the result composer.
 */
package org.welvitra.diary.appcore.presentation.screen.planningCalendar

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.component.DateTimeDate

data class DateSelected(val date: DateTimeDate): Result()
