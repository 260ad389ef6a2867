/*
 * Deletes one item from an external calendar, using stored link data that names the calendar and
 * the item on it. The run method first fetches the calendar's scheduler and goes on only when one
 * exists and its access role is Writer or Owner. It then sends the delete to the Google, Apple or
 * Outlook client held in the repositories, chosen by the item type. Failures are logged rather
 * than returned, since run returns Unit.
 */
package operation.externalCalendar

import component.ApiResult
import component.externalCalendar.ExternalCalendarItemType
import component.externalCalendar.date
import component.externalCalendar.start
import entity.support.dateScheduler.ExternalCalendarAccessRole
import entity.support.dateScheduler.OnExternalCalendarData
import entity.support.dateScheduler.itemType
import entity.support.dateScheduler.time
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import value.effectiveIntegrationId

class DeleteCalendarItemOnExternalCalendar(
    val data: OnExternalCalendarData,
    val repositories: Repositories
) : Operation {

    /**
     * Both ids are read from data once, at construction, and each branch of run uses them.
     */
    private val calendarId: String
    private val externalCalendarItemId: String

    init {
        calendarId = data.calendarId
        externalCalendarItemId = data.calendarItemId
    }

    suspend fun run() {
        // A null scheduler ends the run with no delete and no log entry.
        val calendar = GetSchedulerOfExternalCalendar(calendarId, repositories).run() ?: return
        val calendarAccessRole = calendar.itemInfo.calendarAccessRole
        // Any other access role also ends the run without a delete or a log entry.
        if (calendarAccessRole == ExternalCalendarAccessRole.Writer || calendarAccessRole == ExternalCalendarAccessRole.Owner) {
            when (data.itemType) {
                ExternalCalendarItemType.GoogleEvent -> {
                    val result = repositories.googleCalendarApi.deleteEvent(calendarId, externalCalendarItemId, calendar.effectiveIntegrationId())
                    if (result is ApiResult.Error.Internal) {
                        // Statuses 400, 404 and 410 are logged as plain errors, since their
                        // messages treat the event as gone or no longer valid. Any other status is
                        // logged as an exception that carries the whole result.
                        when (result.statusCode) {
                            400 -> loge { "DeleteCalendarItemOnExternalCalendar run: bad request, probably no longer valid" }
                            404 -> loge { "DeleteCalendarItemOnExternalCalendar run: not found" }
                            410 -> loge { "DeleteCalendarItemOnExternalCalendar run: already deleted" }
                            else -> logException(IllegalStateException("DeleteEventOnGoogleCalendar failed to delete: $result"))
                        }
                    } else if (result is ApiResult.Error.Other) {
                        logException(IllegalStateException("DeleteEventOnGoogleCalendar failed to delete, other error: $result"))
                    }
                }
                ExternalCalendarItemType.Apple.Event -> {
                    // An unsupported platform counts as a successful deletion
                    val result = try {
                        // The Apple event call takes the item id together with the date of the
                        // item's start time.
                        repositories.appleCalendarsAndReminders.deleteEvent(externalCalendarItemId, data.time.start.date)
                    } catch (e: UnsupportedOperationException) {
                        Result.success(Unit)
                    }
                    // Only a failed Result is logged. A real success and the success substituted
                    // by the catch both do nothing here.
                    result.exceptionOrNull()?.let { logException(it) }
                }
                ExternalCalendarItemType.Apple.Reminder -> {
                    // An unsupported platform counts as a successful deletion
                    val result = try {
                        repositories.appleCalendarsAndReminders.deleteReminder(externalCalendarItemId)
                    } catch (e: UnsupportedOperationException) {
                        Result.success(Unit)
                    }
                    result.exceptionOrNull()?.let { logException(it) }
                }
                ExternalCalendarItemType.OutlookEvent -> {
                    // Outlook results are handled as Google results are: the same three statuses
                    // go to the error log, and any other error is logged as an exception.
                    val result = repositories.outlookCalendarApi.deleteEvent(calendarId, externalCalendarItemId, calendar.effectiveIntegrationId())
                    if (result is ApiResult.Error.Internal) {
                        when (result.statusCode) {
                            400 -> loge { "DeleteCalendarItemOnExternalCalendar Outlook: bad request" }
                            404 -> loge { "DeleteCalendarItemOnExternalCalendar Outlook: not found" }
                            410 -> loge { "DeleteCalendarItemOnExternalCalendar Outlook: already deleted" }
                            else -> logException(IllegalStateException("DeleteCalendarItemOnExternalCalendar Outlook failed: $result"))
                        }
                    } else if (result is ApiResult.Error.Other) {
                        logException(IllegalStateException("DeleteCalendarItemOnExternalCalendar Outlook other error: $result"))
                    }
                }
            }
        }
    }
}
