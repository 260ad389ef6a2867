/*
 * Sets the sync flag on an external-calendar scheduler, deletes its upcoming events when sync is
 * turned off, then saves the updated scheduler and reports the database change.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.Scheduler
import operation.scheduler.DeleteUpcomingCalendarEventsOfExternalCalendar
import operation.scheduler.SaveScheduler
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import serializable.toSerializable

internal suspend fun SchedulerUseCase.SetGoogleCalendarSync.flow(): UseCaseResult? {
    // Returns null, changing nothing, when dateScheduler does not resolve to an ExternalCalendar
    // scheduler.
    val calendar = repositories.schedulers.getItemCast<Scheduler.ExternalCalendar>(dateScheduler) ?: return null
    val scheduler = calendar.update(repositories) {
        // Converts itemInfo to its serializable form so copy can replace only sync.
        itemInfo = itemInfo.toSerializable().copy(sync = sync).toScheduledItemInfo()
    }
    // Turning sync off removes the upcoming events already pulled from the external calendar
    if (!sync) DeleteUpcomingCalendarEventsOfExternalCalendar(calendar.itemInfo.calendarId, repositories).run()
    val result = SaveScheduler(scheduler, repositories).run()
    result.notifyDatabaseChanged()
    return SchedulerUseCase.SetGoogleCalendarSync.Success(scheduler as Scheduler.ExternalCalendar)
}
