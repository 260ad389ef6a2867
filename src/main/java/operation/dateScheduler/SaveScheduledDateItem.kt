package operation.dateScheduler

import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf

import component.googleCalendar.asGoogleCalendarEventState
import component.googleCalendar.GoogleCalendarEventTime
import component.googleCalendar.GoogleCalendarEventUpdateModel

import entity.ScheduledDateItem
import entity.support.asPlainText
import entity.support.dateScheduler.SchedulingDate

import operation.sync.toGoogleCalendarEventTime

import org.welvitra.diary.core.data.Repositories

// Backlog sessions are taken off Google Calendar; remembers whether the session was on it before.
internal fun ScheduledDateItem.CalendarSession.updateGoogleCalendarSyncData() = copy(onGoogleCalendarBefore = onGoogleCalendarData != null, onGoogleCalendarData = onGoogleCalendarData.takeIf { schedulingDate !is SchedulingDate.Backlog })

/**
 * A session with no date still gives an update model, but its event time is null.
 */
fun ScheduledDateItem.CalendarSession.asGoogleCalendarEventUpdateModel(repositories: Repositories): Single<GoogleCalendarEventUpdateModel> {
    // Copying the property to a local lets the null check smart-cast it.
    val date = date
    return (if (date == null) singleOf<GoogleCalendarEventTime?>(null) else timeOfDay.toGoogleCalendarEventTime(date, scheduler, repositories))
            .map { time ->
                GoogleCalendarEventUpdateModel(
                        customTitle,
                        note.asPlainText(),
                        state.asGoogleCalendarEventState,
                        time
                )
            }
}

/**
 * Builds the same fields and takes the same null-date path as asGoogleCalendarEventUpdateModel.
 */
fun ScheduledDateItem.CalendarSession.asGoogleCalendarEventUpdateModelForInternalSession(repositories: Repositories): Single<GoogleCalendarEventUpdateModel> {
    // The local copy allows the smart cast to a non-null date for the time conversion.
    val date = date
    return (if (date == null) singleOf<GoogleCalendarEventTime?>(null) else timeOfDay.toGoogleCalendarEventTime(date, scheduler, repositories))
            .map { time ->
                GoogleCalendarEventUpdateModel(
                        customTitle,
                        note.asPlainText(),
                        state.asGoogleCalendarEventState,
                        time
                )
            }
}
