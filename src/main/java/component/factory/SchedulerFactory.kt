/*
 * Rebuilds Scheduler entities from SchedulerData. fromData picks the concrete subtype from the
 * data's type, casts itemInfo to the item kind that subtype expects, and attaches fresh metadata.
 * update_ turns an entity back into data, hands it to the caller's callback, and rebuilds it
 * through fromData with the same id, so every edit passes through the same construction rules. The
 * remaining helpers derive scheduler ids from other ids.
 */
package component.factory

import com.soywiz.klock.DateTimeTz

import component.schedule.OverduePolicy
import component.schedule.Repeat

import entity.EntityMetaData
import entity.Scheduler
import entity.entityData.SchedulerData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.dateScheduler.SchedulerType

import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.dateTimeNow

import utils.Utils

import value.ScheduledItemInfo

object SchedulerFactory : EntityFactory<Scheduler>{
    /**
     * Any EntityData that is not SchedulerData fails this cast with ClassCastException. Each
     * branch below also casts itemInfo, which throws the same way when type and itemInfo disagree.
     */
    override fun fromData(data: EntityData<out Scheduler>, id: String?, encryption: Boolean): Scheduler = (data as SchedulerData).let {
        // A null id gets a freshly generated one. update_ passes the entity's own id, so an update
        // keeps its identity.
        val schedulerId = id ?: IdGenerator.newId()
        // dateCreated is carried over from the data. The offset is the local zone's offset in
        // whole minutes, for example 330 for UTC+5:30. The time is taken now on every call,
        // including updates.
        val metaData = EntityMetaData(it.dateCreated, DateTimeTz.nowLocal().offset.totalMinutesInt, dateTimeNow(), encryption)
        when (it.type) {
            // For a HabitRecord reminder, a null overduePolicy becomes MarkAsDismissed. Any other
            // reminder keeps its null.
            SchedulerType.REMINDER -> Scheduler.Reminder(
                    id = schedulerId,
                    metaData = metaData,
                    order = it.order,
                    state = it.state,
                    perTimeframeStartingDate = it.perTimeframeStartingDate,
                    repeat = it.repeat,
                    overduePolicy = if (it.itemInfo is ScheduledItemInfo.Planner.Reminder.HabitRecord) it.overduePolicy
                    ?: OverduePolicy.MarkAsDismissed else it.overduePolicy,
                    itemInfo = it.itemInfo as ScheduledItemInfo.Planner.Reminder,
                    organizers = it.organizers,
                    parent = it.parent
            )
            SchedulerType.CALENDAR_SESSION -> Scheduler.CalendarSession(
                    id = schedulerId,
                    metaData = metaData,
                    order = it.order,
                    state = it.state,
                    perTimeframeStartingDate = it.perTimeframeStartingDate,
                    repeat = it.repeat,
                    overduePolicy = it.overduePolicy,
                    itemInfo = it.itemInfo as ScheduledItemInfo.Planner.CalendarSession,
                    organizers = it.organizers,
                    parent = it.parent
            )
            // This subtype takes no repeat, perTimeframeStartingDate or parent, so those data
            // fields are discarded here.
            SchedulerType.EXTERNAL_CALENDAR -> Scheduler.ExternalCalendar(
                    id = schedulerId,
                    metaData = metaData,
                    order = it.order,
                    state = it.state,
                    organizers = it.organizers,
                    itemInfo = it.itemInfo as ScheduledItemInfo.Planner.ExternalCalendar

            )
            // A non-null repeat must contain only ExactDays entries, or require throws
            // IllegalArgumentException. A null repeat passes unchecked.
            SchedulerType.DAY_THEME -> Scheduler.DayTheme(
                    id = schedulerId,
                    metaData = metaData,
                    order = it.order,
                    state = it.state,
                    perTimeframeStartingDate = it.perTimeframeStartingDate,
                    repeat = it.repeat?.let { it2 ->
                        require(it2.repeats.all { it is Repeat.ExactDays })
                        it2
                    },
                    itemInfo = it.itemInfo as ScheduledItemInfo.DayTheme
            )

            // No overduePolicy or organizers are passed here, and Tracker below also drops parent.
            SchedulerType.PINNED_ITEM -> Scheduler.PinnedItem(
                    id = schedulerId,
                    metaData = metaData,
                    order = it.order,
                    state = it.state,
                    perTimeframeStartingDate = it.perTimeframeStartingDate,
                    repeat = it.repeat,
                    itemInfo = it.itemInfo as ScheduledItemInfo.Planner.PinnedItem,
                    parent = it.parent
            )

            SchedulerType.TRACKER -> Scheduler.Tracker(
                    id = schedulerId,
                    metaData = metaData,
                    order = it.order,
                    state = it.state,
                    perTimeframeStartingDate = it.perTimeframeStartingDate,
                    repeat = it.repeat,
                    itemInfo = it.itemInfo as ScheduledItemInfo.Tracker
            )
        }
    }

    /**
     * The callback accepts any EntityData of a Scheduler, so it also fits update_'s narrower
     * SchedulerData parameter.
     */
    override fun update(entity: Scheduler, encryption: Boolean, update: (EntityData<out Scheduler>) -> Unit): Scheduler = update_(entity, encryption, update)
    /**
     * The callback sees the data before the rebuild, so its changes go through fromData's casts
     * and checks.
     */
    fun update_(entity: Scheduler, encryption: Boolean, update: (SchedulerData) -> Unit) = entity.toData().also(update).let { fromData(it, entity.id, encryption) }

    /**
     * Appends "-ds", for example "abc" becomes "abc-ds". idForTask builds the same form, so equal
     * inputs to both give the same id.
     */
    fun idForScheduledDateItem(item: String) = "$item-ds" //dateScheduler
    fun idForTask(planningItem: String) = "$planningItem-ds" //dateScheduler
    /**
     * Unlike the two helpers above, no suffix is added; the id only goes through
     * Utils.ensureValidId.
     */
    fun idForExternalCalendar(externalCalendarId: String) = Utils.ensureValidId(externalCalendarId)

}
