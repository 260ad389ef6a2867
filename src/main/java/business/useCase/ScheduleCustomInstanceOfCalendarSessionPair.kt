/*
 * Combines a possibly null date and a base session id into one Pair, with the date first.
 */
package business.useCase

import org.welvitra.diary.core.component.DateTimeDate

object ScheduleCustomInstanceOfCalendarSessionPair : (DateTimeDate?, String) -> Pair<DateTimeDate?, String> {
    override fun invoke(date: DateTimeDate?, baseSessionId: String): Pair<DateTimeDate?, String> = date to baseSessionId
}
