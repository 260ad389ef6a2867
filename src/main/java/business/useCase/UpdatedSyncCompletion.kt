/*
 * Given an updated DateScheduler, builds a reactive chain that runs a conditional deletion, then
 * saves the scheduler, then maps the save result to a Google Calendar session. The sync flag
 * decides whether deletion runs, and the session's calendar id scopes it. The steps run in
 * sequence, so a failing step stops the later ones.
 */
package business.useCase

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.Single

import entity.DateScheduler

import operation.UpdateEntityResult
import operation.dateScheduler.DeleteUpcomingCalendarEventsOfGoogleCalendar
import operation.dateScheduler.SaveDateScheduler

/**
 * Completes [DateSchedulerUseCase.SetGoogleCalendarSync].
 * Action order:
 * 1. Synchronization turned off -> Delete upcoming calendar events
 * 2. Updated DateScheduler -> Save
 */
internal class UpdatedSyncCompletion(
    private val setGoogleCalendarSync: DateSchedulerUseCase.SetGoogleCalendarSync,
    private val googleCalendar: DateScheduler.CalendarSession.GoogleCalendar
) : (DateScheduler) -> Single<DateScheduler.CalendarSession.GoogleCalendar> {

    /**
     * The save Single is subscribed only after the deletion Completable completes, so an error
     * there skips the save and reaches the subscriber.
     */
    override fun invoke(dateScheduler: DateScheduler): Single<DateScheduler.CalendarSession.GoogleCalendar> =
        deleteEventCalendarOnFailureCompletion
            .andThen(saveOnBeforeSuccess(dateScheduler))
            .map(SetGoogleCalendarSyncGoogleCalendar(dateScheduler))

    /**
     * As a getter, this Completable is rebuilt on each access; with sync true it completes at
     * once, otherwise it deletes upcoming events for googleCalendar.calendarId.
     */
    private val deleteEventCalendarOnFailureCompletion: Completable
        get() = if (setGoogleCalendarSync.sync) completableOfEmpty()
        else DeleteUpcomingCalendarEventsOfGoogleCalendar(
            googleCalendar.calendarId,
            setGoogleCalendarSync.repositories
        ).run()

    /**
     * SetGoogleCalendarSyncNotifyChanged runs on the save result before the downstream map receives it.
     */
    private fun saveOnBeforeSuccess(dateScheduler: DateScheduler): Single<UpdateEntityResult> =
        SaveDateScheduler(dateScheduler, setGoogleCalendarSync.repositories).run()
            .doOnBeforeSuccess(SetGoogleCalendarSyncNotifyChanged)
}
