/*
 * Pushes an edit of a local calendar session to its Google Calendar event when the calendar's date
 * scheduler grants writer or owner access. The API response goes, together with the local session
 * and the update model, to HandleGoogleCalendarApiEditResult, which decides what follows. If no
 * scheduler matches the calendar id, the Maybe is empty and neither the remote event nor the local
 * session is touched.
 */
package operation.googleCalendar

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.single.flatMapCompletable

import component.googleCalendar.GoogleCalendarEventUpdateModel

import entity.ScheduledDateItem
import entity.support.dateScheduler.GoogleCalendarAccessRole

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class EditEventOnGoogleCalendar(
    val updateModel: GoogleCalendarEventUpdateModel,
    val local: ScheduledDateItem.CalendarSession,
    val calendarId: String,
    val eventId: String,
    val repositories: Repositories
): Operation {

    fun run(): Completable {
        return GetDateSchedulerOfGoogleCalendar(calendarId, repositories).run()
            .flatMapCompletable { googleCalendarDateScheduler ->
                with(googleCalendarDateScheduler.calendarAccessRole) {
                    if (this == GoogleCalendarAccessRole.Writer || this == GoogleCalendarAccessRole.Owner) {
                        singleFromCoroutine { repositories.googleCalendarApi.editEvent(calendarId, eventId, updateModel) }
                            .flatMapCompletable {
                                // The raw ApiResult is passed on without checking, so how success
                                // and errors are handled after an edit depends on this handler,
                                // not on this class.
                                HandleGoogleCalendarApiEditResult(
                                    apiResult = it,
                                    local = local,
                                    calendarId = calendarId,
                                    repositories = repositories,
                                    updateModel = updateModel
                                ).run()
                            }
                    } else {
                        // No write access: keep the local session, clearing its pending-sync flag
                        repositories.scheduledDateItems.save(local.copy(needUpdateGoogleCalendar = false))
                    }
                }
            }
    }

}
