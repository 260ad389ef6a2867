/*
 * Tests whether a value is a CalendarSession. Null yields false.
 */
package business.useCase

import entity.ScheduledDateItem

object PrepareForCalendarSessionOfTypeFilter : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = it is ScheduledDateItem.CalendarSession
}
