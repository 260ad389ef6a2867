/*
 * Returns true only for calendar session values, and false for null or anything else.
 */
package business.useCase

import entity.ScheduledDateItem

internal object AddSubtasksIsCalendarSession : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        return it is ScheduledDateItem.CalendarSession
    }

}
