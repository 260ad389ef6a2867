/*
 * Maps a Google Calendar event onto a scheduled calendar session and resolves event identities to
 * stored people. The organizer's and attendees' emails are looked up in the people repository, and
 * the reactive results are zipped into one de-duplicated person list. The update step always
 * copies the title, state, date and participants. It rewrites the note, time of day and swatches
 * only where the event differs from the OnGoogleCalendarData saved at the previous sync, then
 * replaces that saved data.
 */
package operation.sync

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip
import component.factory.update
import component.externalCalendar.GoogleCalendarAttendee
import component.googleCalendar.GoogleCalendarColors
import component.googleCalendar.GoogleCalendarEvent
import component.googleCalendar.GoogleCalendarEventTime
import component.googleCalendar.GoogleCalendarIdentity
import component.googleCalendar.getAsCalendarItemState
import component.googleCalendar.date
import component.googleCalendar.duration
import component.googleCalendar.start
import entity.Person
import entity.ScheduledDateItem
import entity.TimeOfDay
import entity.support.RichContent
import entity.support.dateScheduler.OnGoogleCalendarData
import entity.support.dateScheduler.description
import entity.support.dateScheduler.googleEvent
import entity.support.dateScheduler.time
import entity.toItem
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.timeOfDay
import utils.StringUtils

private fun GoogleCalendarEvent.getParticipants(repositories: Repositories): Single<List<Person>> {
    // A missing or unmatched organizer becomes null and is dropped by listOfNotNull. The organizer
    // goes first, and distinct removes a repeat, so organizer A with attendees A and B gives [A,
    // B].
    return zip(organizer?.let { it.asExistingPerson(repositories).asSingleOfNullable() } ?: singleOf(null),
            attendees.flatMapMaybeEach { it.asExistingPerson(repositories) }) { organizer, participants ->
        (listOfNotNull(organizer) + participants).distinct()
    }
}

private fun GoogleCalendarIdentity.asExistingPerson(repositories: Repositories): Maybe<Person> {
    return personFromNameOrEmail(email, repositories)
}

private fun GoogleCalendarAttendee.asExistingPerson(repositories: Repositories): Maybe<Person> {
    return personFromNameOrEmail(email, repositories)
}

/**
 * With no email the result is an empty Maybe. Otherwise it takes the first person whose emails
 * contain the address, and notNull turns a null lookup into an empty Maybe.
 */
private fun personFromNameOrEmail(email: String?, repositories: Repositories): Maybe<Person> {
    return if (email == null) {
        maybeOfEmpty()
    } else {
        singleFromCoroutine { repositories.people.firstDeprecated(
                OldQuerySpec(contain = mapOf("emails" to email))
        ) }.notNull()
    }
}

fun ScheduledDateItem.CalendarSession.updateFromGoogleCalendarEvent(event: GoogleCalendarEvent, onGoogleCalendarData: OnGoogleCalendarData, participants: List<Person>, repositories: Repositories): ScheduledDateItem.CalendarSession {
    return this.update(repositories) {
        this.customTitle = event.title
        this.state = event.state.getAsCalendarItemState()
        event.description?.let {
            // Only replace the note when the description changed since the last sync
            val descriptionToUpdate = if (event.description == this.onGoogleCalendarData?.description) null else event.description
            descriptionToUpdate?.let {
                note = RichContent.fromPlainText(StringUtils.convertHTMLToPlainText(it, true))
            }
        }
        // Participants are appended to the existing organizers, and distinct keeps the earlier
        // entry, so repeated syncs do not duplicate people.
        organizers = (this.organizers + (participants.map { it.toItem() })).distinct()
        // The time of day is recomputed only when the event time changed since the last sync;
        // otherwise the session's current value is kept.
        if (event.time != this.onGoogleCalendarData?.time) {
            val time = event.time
            this.timeOfDay = when (time) {
                is GoogleCalendarEventTime.AllDay -> TimeOfDay.allDay(time.duration)
                is GoogleCalendarEventTime.ByDateTimeRange -> TimeOfDay(
                        time.dateTimeRange.from.timeOfDay(),
                        time.duration,
                        null,
                        null
                )
            }
        }
        // The date is taken from the event start on every sync, unlike the time of day.
        this.date = event.time.start.date
        // Swatches change only when the color id changed; a null or unrecognised color id sets
        // them to null.
        if (this.onGoogleCalendarData?.googleEvent?.colorId != event.colorId) {
            this.swatches = event.colorId?.let { GoogleCalendarColors.eventColor(it)?.toSwatch() }
        }
        // This must come after the comparisons above, which read the previous sync's data.
        this.onGoogleCalendarData = onGoogleCalendarData
        this.needUpdateGoogleCalendar = false
    } as ScheduledDateItem.CalendarSession
}
