/*
 * Deletes an event from a Google Calendar, but only when the local date scheduler for that
 * calendar grants writer or owner access. The scheduler lookup is a Maybe, so if no scheduler
 * matches, nothing is deleted and the Completable just completes. API errors of the Internal and
 * Other kinds are logged instead of being passed on, so the caller always sees completion once the
 * API call returns.
 */
package operation.googleCalendar

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine

import component.ApiResult

import entity.support.dateScheduler.GoogleCalendarAccessRole

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.operation.Operation

class DeleteEventOnGoogleCalendar(
    val calendarId: String,
    val eventId: String,
    val repositories: Repositories
): Operation {

    fun run(): Completable {
        return GetDateSchedulerOfGoogleCalendar(calendarId, repositories).run()
            .flatMapCompletable { googleCalendarDateScheduler ->
                with(googleCalendarDateScheduler.calendarAccessRole) {
                    // Only these two roles allow writes; for any other role the API is never
                    // called.
                    if (this == GoogleCalendarAccessRole.Writer || this == GoogleCalendarAccessRole.Owner) {
                        singleFromCoroutine { repositories.googleCalendarApi.deleteEvent(calendarId, eventId) }.flatMapCompletable {
                            when {
                                // The error is logged inside the Completable, so the log entry is
                                // written when it is subscribed, and the delete counts as
                                // finished.
                                it is ApiResult.Error.Internal<*> -> completableFromFunction {
                                    logException(IllegalStateException("DeleteEventOnGoogleCalendar failed to delete: $it"))
                                }
                                it is ApiResult.Error.Other<*> -> completableFromFunction {
                                    logException(IllegalStateException("DeleteEventOnGoogleCalendar failed to delete, other error: $it"))
                                }
                                else -> completableOfEmpty()
                            }
                        }
                    } else {
                        // Without write access the remote event is left as it is, and this is not
                        // reported as a failure.
                        completableOfEmpty()
                    }
                }
            }
    }
}
