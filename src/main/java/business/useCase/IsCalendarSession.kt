/*
 * Reports whether a value is a calendar session; null gives false.
 */
package business.useCase

import entity.ScheduledDateItem

object IsCalendarSession : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        return it is ScheduledDateItem.CalendarSession
    }
}
