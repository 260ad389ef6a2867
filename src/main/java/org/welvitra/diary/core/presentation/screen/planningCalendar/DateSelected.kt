/*
 * Carries a chosen date from the event composer into the result composer.
 */
package org.welvitra.diary.core.presentation.screen.planningCalendar

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.Result

data class DateSelected(val date: DateTimeDate): Result()
