/*
 * Rebuilds ScheduledDateItem entities from ScheduledDateItemData, choosing the subtype by the
 * data's type, and derives their ids. When no id is given, generateId builds one from the session
 * info, so the same date and scheduler, or the same base and session, give the same id. update
 * converts the entity to data, applies the caller's change and rebuilds it with the same id and a
 * last-change time of now.
 */
package component.factory

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import entity.EntityMetaData
import entity.ScheduledDateItem
import entity.entityData.ScheduledDateItemData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.storingId
import entity.support.calendarPin.CalendarItemState.InEffect
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.ScheduledDateItemSessionInfo.Base
import entity.support.dateScheduler.ScheduledDateItemSessionInfo.Derived
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import utils.Utils
import utils.appendWithDate

object ScheduledDateItemFactory: EntityFactory<ScheduledDateItem> {
    override fun fromData(data: EntityData<out ScheduledDateItem>, id: String?, encryption: Boolean): ScheduledDateItem {
        // Uses the current time as the last change; callers needing another timestamp call
        // fromDataWithDateLastChanged directly.
        return fromDataWithDateLastChanged(data, id, encryption, dateTimeNow())
    }

    fun fromDataWithDateLastChanged(data: EntityData<ScheduledDateItem>, id: String?, encryption: Boolean, dateLastChanged: DateTime): ScheduledDateItem {
        data as ScheduledDateItemData; return with(data) {
            val id = id ?: generateId(this)
            val metaData = EntityMetaData(dateCreated, DateTimeTz.nowLocal().offset.totalMinutesInt, dateLastChanged, encryption)
            return when (type) {
                DateSchedulerType.REMINDER -> {
                    // Reminders must carry Base session info, or the cast throws; a missing state
                    // defaults to InEffect.
                    ScheduledDateItem.Reminder(id, metaData, order,
                        sessionInfo as Base,
                        state = state ?: InEffect,
                        item = item!!, timeOfDay = timeOfDay, date = date!!, schedulingDate = schedulingDate)
                }
                DateSchedulerType.CALENDAR_SESSION -> {
                    // A blank custom title is stored as null, and date may be null here, unlike
                    // for reminders and day themes.
                    ScheduledDateItem.CalendarSession(id, metaData, order,
                        sessionInfo, organizers, swatches,
                        state ?: InEffect,
                        priority!!, parent, completableState!!, customTitle?.let { if (it.isNotBlank()) it else null },
                        subtasks, timeOfDay, note, comment, timeSpent, reminderTimes,
                        onGoogleCalendarData, date, schedulingDate, participants, needUpdateGoogleCalendar, addToTimeline!!)
                }
                DateSchedulerType.DAY_THEME -> {
                    // Day themes, unlike the other types, require a state and get no InEffect
                    // default.
                    ScheduledDateItem.DayTheme(id, metaData, order,
                        sessionInfo as Base,
                        date = date!!, state = state!!, dayTheme = dayTheme!!)
                }
            }
        }
    }

    override fun update(entity: ScheduledDateItem, encryption: Boolean, update: (EntityData<out ScheduledDateItem>) -> Unit): ScheduledDateItem {
        val data = entity.toData()
        update(data)
        return fromData(data, entity.id, encryption)
    }

    private fun generateId(data: ScheduledDateItemData): String  {
        val sessionInfo = data.sessionInfo
        // Auto and anticipated sessions get deterministic ids, so an anticipated item and its
        // persisted auto form map to the same id; custom or missing session info gets a newly
        // generated id.
        return when (sessionInfo) {
            is Base.Persisted.Auto -> anticipatedBaseId(sessionInfo.date, sessionInfo.scheduler)
            is Base.Anticipated -> anticipatedBaseId(sessionInfo.date, sessionInfo.scheduler)
            is Derived.Persisted.Auto -> anticipatedDerivedId(sessionInfo.base.storingId, sessionInfo.session)
            is Derived.Anticipated -> anticipatedDerivedId(sessionInfo.base.storingId, sessionInfo.session)
            is Derived.Persisted.Custom, is Base.Persisted.Custom -> IdGenerator.newId()
            null -> IdGenerator.newId()
        }
    }

    fun anticipatedBaseId(date: DateTimeDate, scheduler: String): String {
        return scheduler.appendWithDate(date)
    }

    fun anticipatedDerivedId(baseSession: String, session: String): String {
        // For example, base "b1" and session "s2" give "b1_s2".
        return baseSession + "_" + session
    }

    fun idForImportingFromGoogleCalendar(eventId: String): String {
        // The event id is made valid first and then suffixed, so a valid id "e1" becomes "e1_gc".
        return Utils.ensureValidId(eventId) + "_gc"
    }
}
