/*
 * Returns a calendar session's addToTimeline flag as a function object.
 */
package business.useCase

import entity.ScheduledDateItem

internal object ConfirmAutoDoneAddToTimelineFlag : (ScheduledDateItem.CalendarSession) -> Boolean {
    override fun invoke(it: ScheduledDateItem.CalendarSession): Boolean {
        return it.addToTimeline
    }

}
