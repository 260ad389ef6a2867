/*
 * Deletes the on-due calendar sessions of the date scheduler tied to one Google Calendar id. run
 * derives that scheduler's id through DateSchedulerFactory, queries the matching sessions with no
 * limit, and then deletes each one through DeleteScheduledDateItem, so the Completable finishes
 * only after the query and the deletions have finished.
 */
package operation.dateScheduler

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.flatMapCompletable
import component.factory.DateSchedulerFactory
import data.repository.QuerySpec
import entity.ScheduledDateItem
import entity.support.CompletableItemState
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.operation.Operation
import operation.scheduledDateItem.DeleteScheduledDateItem

class DeleteUpcomingCalendarEventsOfGoogleCalendar(
        val googleCalendarId: String,
        val repositories: Repositories
): Operation {
    fun run(): Completable {
        return repositories.scheduledDateItems.queryCast(QuerySpec.calendarSessionsOfDateScheduler(
                schedulerId = DateSchedulerFactory.idForGoogleCalendar(googleCalendarId), itemState = CompletableItemState.OnDue, limit = null
        )).flatMapCompletable { scheduledDateItems: List<ScheduledDateItem.CalendarSession> ->
            scheduledDateItems.flatMapCompletableEach {
                // asCompletable drops each deletion's result value, so only completion or an error
                // reaches the caller.
                DeleteScheduledDateItem(id = it.id, repositories = repositories)
                        .run().asCompletable()
            }
        }
    }
}
