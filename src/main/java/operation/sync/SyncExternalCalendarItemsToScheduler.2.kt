package operation.sync

import component.externalCalendar.ExternalCalendarItem
import component.externalCalendar.GoogleCalendarAttendee
import component.externalCalendar.GoogleCalendarEvent
import component.externalCalendar.GoogleCalendarIdentity
import component.externalCalendar.asCalendarItemState
import component.externalCalendar.getDate
import component.externalCalendar.note
import component.externalCalendar.googleColorId
import component.externalCalendar.runCases
import component.externalCalendar.start
import component.externalCalendar.toTimeOfDay
import component.externalCalendar.google.GoogleCalendarColors

import entity.KeyPlannerItem
import entity.Person
import entity.ScheduledItem
import entity.asPlannerItem
import entity.toItem
import entity.support.CompletableItemState
import entity.support.RichContent
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.OnExternalCalendarData
import entity.support.dateScheduler.googleColorId
import entity.support.dateScheduler.note
import entity.support.dateScheduler.time

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec

private suspend fun ExternalCalendarItem.getParticipants(repositories: Repositories): List<Person> {
        return if (this is GoogleCalendarEvent) {
            // The organizer and attendees are looked up concurrently. distinct() drops an
            // organizer who is also listed as an attendee.
            coroutineScope {
                val host = async {
                    this@getParticipants.organizer?.asExistingPerson(repositories)
                }
                val attendees = async {
                    this@getParticipants.attendees.mapNotNull {
                        it.asExistingPerson(repositories)
                    }
                }
                listOfNotNull(host.await()) + attendees.await()
            }.distinct()
        } else listOf()
    }

    private suspend fun GoogleCalendarIdentity.asExistingPerson(repositories: Repositories): Person? {
        return this.email.personFromNameOrEmail(repositories)
    }
    private suspend fun GoogleCalendarAttendee.asExistingPerson(repositories: Repositories): Person? {
        return this.email.personFromNameOrEmail(repositories)
    }

    /**
     * A null email gives null, so that participant is dropped.
     */
    private suspend fun String?.personFromNameOrEmail(repositories: Repositories,): Person? {
        return if (this != null) {
            // look up an existing person by email
            repositories.people.firstDeprecated(OldQuerySpec(allConditionsMap = mapOf("emails" to this)))
        } else null
    }

fun KeyPlannerItem.updateFromExternalCalendarItem(
    externalItem: ExternalCalendarItem,
    onExternalCalendarData: OnExternalCalendarData,
    participants: List<Person>,
    repositories: Repositories
): KeyPlannerItem {
    // The planner item is handled as a ScheduledItem and the updated result is cast back to
    // KeyPlannerItem.
    return (asPlannerItem as ScheduledItem).update(repositories) {
        customTitle = externalItem.title

        state = externalItem.runCases(
            { state.asCalendarItemState },
            { if (isCanceled) CalendarItemState.Dismissed else CalendarItemState.InEffect },
            { CalendarItemState.InEffect },
            { if (isCancelled) CalendarItemState.Dismissed else CalendarItemState.InEffect }
        )

        // Only the third kind of external item changes completableState; the others keep the
        // current value.
        completableState = externalItem.runCases(
            { this@update.completableState },
            { this@update.completableState },
            { if (completed) CompletableItemState.Ended.Completed else CompletableItemState.OnDue },
            { this@update.completableState }
        )

        //sync note
        val isFromGoogleCalendarEvent = externalItem is GoogleCalendarEvent
        // A null external note leaves the current note untouched. The note is rewritten only when
        // it differs from the stored snapshot, which is replaced only at the end of this block.
        externalItem.note?.also { note ->
            if (note == this.onExternalCalendarData?.note) {
                // no change
            } else {
                this.note = RichContent.fromExternalCalendarNote(note, isFromGoogleCalendarEvent)
            }
        }

        //sync people
        organizers += participants.map { it.toItem() }
        // Participants are appended on every sync, so duplicates are removed.
        organizers = organizers.distinct()

        //timeOfDay
        if (externalItem.time != this.onExternalCalendarData?.time) {
            // Recomputed only when the external time changed since the last sync; the existing
            // block is kept.
            timeOfDay = externalItem.time.toTimeOfDay(timeOfDay.block)
        }
        // Unlike timeOfDay, the date is always reset from the external start.
        date = externalItem.time.start.getDate()


        //sync colorId
        if (this.onExternalCalendarData?.googleColorId != externalItem.googleColorId) {
            // A null color id, or one with no event color, clears the swatches.
            swatches = externalItem.googleColorId?.let { id ->
               GoogleCalendarColors.eventColor(id)?.toSwatch()
            }
        }

        //update onExternalCalendarData
        this.onExternalCalendarData = onExternalCalendarData
        this.needUpdateToExternalCalendar = false
    } as KeyPlannerItem
}
