/*
 * Rebuilds DateScheduler entities from mutable DateSchedulerData and derives scheduler ids from
 * related ids. fromData picks the subtype from the data's type and, for calendar sessions, from
 * its source. update_ converts an entity to data, lets the caller mutate it, then runs fromData
 * again with the same id, so every update records a fresh change time.
 */
package component.factory

import com.soywiz.klock.DateTimeTz
import entity.DateScheduler
import entity.EntityMetaData
import component.schedule.Repeat
import entity.entityData.DateSchedulerData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.dateScheduler.CalendarSessionSource
import entity.support.dateScheduler.DateSchedulerType
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import utils.Utils

object DateSchedulerFactory : EntityFactory<DateScheduler> {

    override fun fromData(data: EntityData<out DateScheduler>, id: String?, encryption: Boolean): DateScheduler {
        data as DateSchedulerData; return with(data) {
            // A null id means a new entity and gets a generated one; update_ always passes the
            // existing id.
            val id = id ?: IdGenerator.newId()
            // Keeps the data's creation date but takes the current local offset in minutes and the
            // current time as the last change.
            val metaData = EntityMetaData(dateCreated, DateTimeTz.nowLocal().offset.totalMinutesInt, dateTimeNow(), encryption)
            when (type) {
                DateSchedulerType.REMINDER -> {
                    // Required fields are asserted with !!, so missing data fails with a
                    // NullPointerException instead of building a partial entity.
                    DateScheduler.Reminder(id, metaData, order, state, repeat, item!!, reminderTimes, timeOfDay)
                }
                DateSchedulerType.CALENDAR_SESSION -> {
                    when (calendarSessionSource) {
                        CalendarSessionSource.INTERNAL -> {
                            DateScheduler.CalendarSession.Internal(id, metaData, order, state, repeat, parent, baseSession!!, derivedSessions)
                        }
                        CalendarSessionSource.GOOGLE_CALENDAR -> {
                            DateScheduler.CalendarSession.GoogleCalendar(id, metaData, order, state, repeat, title!!,
                                organizers, priority!!, sync, calendarId!!, calendarDescription!!, calendarAccessRole!!,
                                calendarIsDeleted!!, calendarIsPrimary!!, calendarOriginalApiData!!, swatch, defaultBlock
                            )
                        }
                        // A calendar session with no source is rejected.
                        null -> throw IllegalArgumentException()
                    }
                }
                DateSchedulerType.DAY_THEME -> {
                    // Only exact-day repeats fit here; any other Repeat subtype throws
                    // ClassCastException, while null stays null.
                    DateScheduler.DayTheme(id, metaData, order, state, repeat?.let { it as Repeat.ExactDays }, dayTheme!!)
                }
            }
        }
    }

    override fun update(entity: DateScheduler, encryption: Boolean, update: (EntityData<out DateScheduler>) -> Unit): DateScheduler {
        // Unchecked cast of the lambda to receiver form; both are one-argument functions at
        // runtime, so the call works when the data is a DateSchedulerData.
        return update_(entity, encryption, update as DateSchedulerData.() -> Unit)
    }

    fun update_(entity: DateScheduler, encryption: Boolean, update: DateSchedulerData.() -> Unit): DateScheduler {
        val data = entity.toData()
        data.update()
        return fromData(data, entity.id, encryption)
    }

    fun idForGoogleCalendar(googleCalendarId: String) = Utils.ensureValidId(googleCalendarId)

    /**
     * For example, session "abc" gives scheduler id "abc-ds".
     */
    fun idForCalendarSession(session: String) = session + "-ds"

    fun idForTask(planningItem: String): String {
        return planningItem + "-ds"
    }
}
