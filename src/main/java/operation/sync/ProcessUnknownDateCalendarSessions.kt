/*
 * Gives a concrete date to calendar sessions whose date is still unknown, and saves them. For each
 * session from GetUnknownDateCalendarSessions, the scheduling date is resolved into a Maybe. An
 * exact date is used as it is. A theme or block day is looked up as the first matching day,
 * searched from yesterday. A backlog entry yields nothing.
 */
package operation.sync

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.single.flatMapCompletable

import component.factory.update

import entity.ScheduledDateItem
import entity.support.dateScheduler.SchedulingDate

import operation.scheduledDateItem.GetUnknownDateCalendarSessions
import operation.timeBlocking.GetFirstDayWithBlock
import operation.timeBlocking.GetFirstDayWithTheme

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.operation.Operation

class ProcessUnknownDateCalendarSessions(val repositories: Repositories): Operation {
    fun run(): Completable {
        return GetUnknownDateCalendarSessions(repositories).run().flatMapCompletable { sessions ->
            sessions.flatMapCompletableEach { session: ScheduledDateItem.CalendarSession ->
                val maybe: Maybe<DateTimeDate> = when (val schedulingDate = session.schedulingDate) {
                    is SchedulingDate.Date.Exact -> maybeOf(schedulingDate.date)
                    is SchedulingDate.Date.Flexible.DayOfTheme -> singleFromCoroutine { GetFirstDayWithTheme(schedulingDate.theme, DateTimeDate.yesterday(), repositories).run() }.notNull()
                    is SchedulingDate.Date.Flexible.DayWithBlock -> singleFromCoroutine { GetFirstDayWithBlock(schedulingDate.block, DateTimeDate.yesterday(), repositories).run() }.notNull()
                    is SchedulingDate.Backlog -> maybeOfEmpty()
                }
                // Only sessions that resolved a date are saved. A backlog session, or a theme or
                // block lookup that returns null (notNull turns it into an empty Maybe), leaves
                // the session unchanged.
                maybe.flatMapCompletable { date ->
                    repositories.scheduledDateItems.save(session.update(repositories) {
                        // The resolved date is written onto an updated copy of the session built
                        // by update, and that copy is what gets saved.
                        this.date = date
                    })
                }
            }
        }
    }
}
