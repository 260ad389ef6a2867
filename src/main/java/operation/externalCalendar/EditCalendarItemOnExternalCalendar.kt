/*
 * Pushes an edit of a local planner item to the external calendar it is linked to and reports the
 * outcome as an EditExternalCalendarItemResult. It first looks up the calendar's scheduler and
 * checks its access role. It then sends the update model to the matching provider API and hands
 * the returned item to HandleEditExternalCalendarItemResult. If writing is refused, or the
 * provider throws UnsupportedOperationException, the local item is saved with its need-update flag
 * set to match.
 */
package operation.externalCalendar

import component.externalCalendar.AppleCalendarEventUpdateModel
import component.externalCalendar.AppleCalendarReminderUpdateModel
import component.externalCalendar.ExternalCalendarItemUpdateModel
import component.externalCalendar.GoogleCalendarEventUpdateModel
import component.externalCalendar.OutlookEventUpdateModel

import entity.KeyPlannerItem
import entity.asPlannerItem
import entity.withNeedUpdateToExternalCalendarFlag
import entity.support.dateScheduler.ExternalCalendarAccessRole

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

import value.effectiveIntegrationId

class EditCalendarItemOnExternalCalendar(
        val updateModel: ExternalCalendarItemUpdateModel,
        val local: KeyPlannerItem,
        val persistedExternalCalendarId: String,
        val externalCalendarItemId: String,
        val repositories: Repositories) : Operation {

    suspend fun run(): EditExternalCalendarItemResult {
        // When no scheduler is stored for persistedExternalCalendarId, this returns
        // SchedulerNotFound at once and saves nothing locally.
        val externalCalendar = GetSchedulerOfExternalCalendar(persistedExternalCalendarId, repositories)
                .run() ?: return EditExternalCalendarItemResult.SchedulerNotFound
        // Only Writer and Owner may push edits; every other role goes to the read-only branch.
        when (externalCalendar.itemInfo.calendarAccessRole) {
            ExternalCalendarAccessRole.Writer, ExternalCalendarAccessRole.Owner -> {
                try {
                    // Each update model subtype is paired with its own provider API. An unknown
                    // subtype throws IllegalArgumentException, which the catch below rethrows.
                    when (updateModel) {
                        is GoogleCalendarEventUpdateModel -> {
                            // The Google and Outlook calls pass the calendar's effective
                            // integration id to both the API and the handler; the Apple branches
                            // pass it to neither.
                            val googleEvent = repositories.googleCalendarApi.editEvent(persistedExternalCalendarId, externalCalendarItemId, updateModel, externalCalendar.effectiveIntegrationId())
                            val handleOperation = HandleEditExternalCalendarItemResult(local, persistedExternalCalendarId, repositories, integrationId = externalCalendar.effectiveIntegrationId())
                            handleOperation.runForGoogleEvent(googleEvent, updateModel)
                        }
                        is AppleCalendarEventUpdateModel -> {
                            val event = repositories.appleCalendarsAndReminders.editEvent(calendarId = persistedExternalCalendarId, eventId = externalCalendarItemId, updateModel = updateModel)
                            val handleOperation = HandleEditExternalCalendarItemResult(local, persistedExternalCalendarId, repositories)
                            handleOperation.runForAppleEvent(event, updateModel)
                        }
                        is AppleCalendarReminderUpdateModel -> {
                            val reminder = repositories.appleCalendarsAndReminders.editReminder(persistedExternalCalendarId, externalCalendarItemId, updateModel)
                            val handleOperation = HandleEditExternalCalendarItemResult(local, persistedExternalCalendarId, repositories)
                            handleOperation.runForAppleReminder(reminder, updateModel)
                        }
                        is OutlookEventUpdateModel -> {
                            val event = repositories.outlookCalendarApi.editEvent(persistedExternalCalendarId, externalCalendarItemId, updateModel, externalCalendar.effectiveIntegrationId())
                            val handleOperation = HandleEditExternalCalendarItemResult(local, persistedExternalCalendarId, repositories, integrationId = externalCalendar.effectiveIntegrationId())
                            handleOperation.runForOutlookEvent(event, updateModel)
                        }
                        else -> throw IllegalArgumentException()
                    }
                    // This is reached only after the provider call and its result handler both
                    // finish without throwing.
                    return EditExternalCalendarItemResult.Edited
                } catch (e: Throwable) {
                    // Calendar not reachable: mark the item so the edit is pushed later
                    if (e is UnsupportedOperationException) {
                        // The flag is set to true so the edit stays pending. This path returns
                        // AppleCalendarsUnavailable whichever provider branch threw.
                        repositories.scheduledItems.save(local.withNeedUpdateToExternalCalendarFlag(true, repositories.shouldEncrypt).asPlannerItem)
                        return EditExternalCalendarItemResult.AppleCalendarsUnavailable
                    } else {
                        // Any other failure propagates, and the local item is not saved here.
                        throw e
                    }
                }
            }
            else -> {
                // The flag is cleared to false, so the item is not left waiting to be pushed; the
                // remote item is not changed.
                repositories.scheduledItems.save(local.withNeedUpdateToExternalCalendarFlag(false, repositories.shouldEncrypt).asPlannerItem)
                return EditExternalCalendarItemResult.ReadOnly
            }
        }
    }
}
