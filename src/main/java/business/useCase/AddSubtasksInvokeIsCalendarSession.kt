/*
 * Reports whether the argument is a calendar session; null gives false.
 */
package business.useCase

import entity.ScheduledDateItem

internal object AddSubtasksInvokeIsCalendarSession : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        return it is ScheduledDateItem.CalendarSession
    }

}
