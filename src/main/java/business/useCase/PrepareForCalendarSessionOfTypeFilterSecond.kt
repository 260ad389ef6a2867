/*
 * Reports whether a value is a CalendarSession. A null argument yields false.
 */
package business.useCase

import entity.ScheduledDateItem

object PrepareForCalendarSessionOfTypeFilterSecond : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 is ScheduledDateItem.CalendarSession
}
