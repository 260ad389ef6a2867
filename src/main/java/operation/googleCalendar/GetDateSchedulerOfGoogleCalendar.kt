/*
 * Looks up the Google Calendar date scheduler for a calendar id and returns it as a Maybe that
 * completes empty when nothing matches; the delete and edit operations read its access role.
 */
package operation.googleCalendar

import com.badoo.reaktive.maybe.Maybe

import entity.DateScheduler

import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetDateSchedulerOfGoogleCalendar(
    val googleCalendarId: String,
    val repositories: Repositories
): Operation {

    fun run(): Maybe<DateScheduler.CalendarSession.GoogleCalendar> {
        return repositories.dateSchedulers.firstCastDeprecated(
            QueryBuilder.dateSchedulerOfGoogleCalendar(googleCalendarId)
        )
    }
}
