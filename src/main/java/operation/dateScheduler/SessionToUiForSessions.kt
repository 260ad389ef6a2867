/*
 * Wraps the conversion of a calendar session into its UI form as a function returning a Single,
 * using the repositories of the given GetDayUndertaking and always passing false as the flag.
 */
package operation.dateScheduler

import com.badoo.reaktive.single.Single
import entity.ScheduledDateItem
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession

class SessionToUiForSessions(private val getUITimeBlocks: GetDayUndertaking):
        (ScheduledDateItem.CalendarSession) -> Single<UIScheduledDateItem.CalendarSession> {
    override fun invoke(it: ScheduledDateItem.CalendarSession): Single<UIScheduledDateItem.CalendarSession> {
        return it.toUIScheduledDateItemCalendarSession(getUITimeBlocks.repositories, false)
    }
}
