/*
 * Rebuilds ScheduledItem entities of six kinds from ScheduledItemData. It first normalises the
 * date, span, skipped dates and subtasks, then chooses the subtype by the data's type. An update
 * is a round trip: the entity becomes data, the caller's lambda changes that data, and fromData
 * rebuilds it under the same id. With no id given, items tied to an anticipated or auto-persisted
 * scheduler instance get an id built from the scheduler and date, while custom or missing
 * instances get a freshly generated id. The remaining helpers build ids for derived sessions and
 * for imported external calendar events.
 */
package component.factory

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import entity.EntityMetaData
import entity.Habit
import entity.ScheduledItem
import entity.entityData.ScheduledItemData
import entity.entityData.toData
import entity.support.CompletableItemState
import entity.support.EntityData
import entity.support.Item
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.dateScheduler.SchedulingDate
import entity.support.snapshot.toSubtask
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import utils.Utils
import utils.appendWithDate
import utils.toSchedulingDate
import value.HabitRecordSlotState
import value.ScheduledItemType
import value.SchedulingSpan
import value.toRangeOrNull

internal object ScheduledItemFactory : EntityFactory<ScheduledItem> {
    override fun fromData(data: EntityData<out ScheduledItem>, id: String?, encryption: Boolean): ScheduledItem {
        // This stamps dateLastChanged with the current time. Callers that must keep a stored value
        // call fromDataWithDateLastChanged directly.
        return fromDataWithDateLastChanged(data, id, encryption, dateTimeNow())
    }

    fun fromDataWithDateLastChanged(
        data: EntityData<out ScheduledItem>,
        id: String?,
        encryption: Boolean,
        dateLastChanged: DateTime
    ): ScheduledItem {
        data as ScheduledItemData
        val theId = id ?: generateId(data)
        // The offset comes from the device's local zone when the entity is built, not from the
        // data.
        val meta = EntityMetaData(
            dateCreated = data.dateCreated,
            offset = DateTimeTz.nowLocal().offset.totalMinutesInt,
            dateLastChanged = dateLastChanged,
            encryption = encryption
        )
        // When data.date is null, an exact scheduling date is used instead. Any other
        // SchedulingDate kind leaves date null.
        val date = data.date ?: (data.schedulingDate as? SchedulingDate.Date.Exact)?.date
        // An ended item with an UntilDone span is closed off so it runs from its date to today. If
        // it has no date at all, the span covers just today.
        val span = if (data.completableState is CompletableItemState.Ended && data.span is SchedulingSpan.UntilDone) {
            SchedulingSpan.fromDates(date ?: DateTimeDate.today(), DateTimeDate.today())
        } else {
            data.span
        }
        // When every date of the span is skipped, the last one is no longer skipped
        data.date?.let {
            // This check runs only when data.date itself is set, not the fallback date. It writes
            // back into data.skippingDates, so the caller's data object is changed. For example, a
            // span covering the 1st to the 3rd with all three skipped loses the 3rd from
            // skippingDates.
            val range = span.toRangeOrNull(it)
            if (range != null && data.skippingDates.containsAll(range.schedulingSafeIterable.toList())) {
                data.skippingDates = data.skippingDates.minus(range.to)
            }
        }
        // Duplicates are dropped after the adjustment above, so a repeated date cannot make the
        // containsAll check differ from the stored list.
        val skippingDates =
            data.skippingDates.distinct()
        // When a date is known, the scheduling date is rebuilt from it, so it takes precedence
        // over the stored schedulingDate.
        val schedulingDate = date?.toSchedulingDate() ?: data.schedulingDate
        // Ended items show their frozen snapshots as subtasks, or an empty list if there are none.
        // Items that have not ended keep their live subtasks.
        val subtasks =
            if (data.completableState is CompletableItemState.Ended) data.subtaskSnapshots?.map { it.toSubtask() } ?: emptyList() else data.subtasks
        // Each branch enforces its own required fields and throws IllegalArgumentException, or
        // NullPointerException from !!, when one is missing. Planner kinds default a null state to
        // InEffect, while DayTheme and Tracker reject it.
        return when (data.type) {
            ScheduledItemType.Planner.Reminder.Regular -> {
                // A missing custom title becomes an empty string here. Organizers are
                // deduplicated, and addToTimeline defaults to false.
                ScheduledItem.Planner.Reminder.Regular(
                    id = theId,
                    metaData = meta,
                    order = data.order,
                    instanceInfo = data.instanceInfo,
                    state = data.state ?: CalendarItemState.InEffect,
                    completableState = data.completableState,

                    date = date,
                    schedulingDate = schedulingDate,
                    span = span,

                    doneUpTo = data.doneUpTo,
                    skippingDates = skippingDates,
                    timeOfDay = data.timeOfDay,
                    swatch = data.swatches,

                    reminderTimes = data.reminderTimes,
                    title = data.customTitle.orEmpty(),
                    organizers = data.organizers.distinct(),
                    subtaskSnapshots = data.subtaskSnapshots ?: throw IllegalArgumentException("Reminder note must have subtaskSnapshots"),
                    priority = data.priority ?: throw IllegalArgumentException("Reminder note must have a priority"),
                    subtasks = subtasks,
                    note = data.note,

                    onExternalCalendarData = data.onExternalCalendarData,
                    needUpdateToExternalCalendar = data.needUpdateToExternalCalendar,
                    addToTimeline = data.addToTimeline ?: false,

                    actionsOnCompletion = data.actionsOnCompletion
                )
            }

            ScheduledItemType.Planner.CalendarSession -> {
                // A blank custom title is stored as null. Unlike the Regular reminder, this kind
                // requires a completableState.
                ScheduledItem.Planner.CalendarSession(
                    id = theId,
                    metaData = meta,
                    order = data.order,
                    instanceInfo = data.instanceInfo,

                    organizers = data.organizers.distinct(),
                    swatch = data.swatches,

                    state = data.state ?: CalendarItemState.InEffect,

                    priority = data.priority ?: throw IllegalArgumentException("CalendarSession must have a priority"),
                    completableState = data.completableState ?: throw IllegalArgumentException("CalendarSession must have a completableState"),
                    customTitle = data.customTitle?.takeIf { it.isNotBlank() },
                    subtasks = subtasks,
                    subtaskSnapshots = data.subtaskSnapshots ?: throw IllegalArgumentException("CalendarSession must have subtaskSnapshots"),
                    timeOfDay = data.timeOfDay,
                    note = data.note,
                    comment = data.comment,
                    reminderTimes = data.reminderTimes,

                    onExternalCalendarData = data.onExternalCalendarData,

                    date = date,
                    schedulingDate = schedulingDate,
                    span = span,
                    doneUpTo = data.doneUpTo,
                    skippingDates = skippingDates,

                    participants = data.participants,
                    needUpdateToExternalCalendar = data.needUpdateToExternalCalendar,
                    addToTimeline = data.addToTimeline ?: false,

                    actionsOnCompletion = data.actionsOnCompletion
                )
            }

            ScheduledItemType.Planner.Reminder.HabitRecord -> {
                // The habit entity is required. It is both added to the organizers (deduplicated)
                // and stored by id as habit.
                ScheduledItem.Planner.Reminder.HabitRecord(
                    id = theId,
                    metaData = meta,
                    order = data.order,
                    instanceInfo = data.instanceInfo,
                    state = data.state ?: CalendarItemState.InEffect,

                    date = date,
                    schedulingDate = schedulingDate,
                    span = span,
                    doneUpTo = data.doneUpTo,
                    skippingDates = skippingDates,
                    timeOfDay = data.timeOfDay,


                    priority = data.priority!!,
                    completableState = if (data.slots!!.any { it is HabitRecordSlotState.OnDue }) {
                        data.completableState!!
                    } else {
                        // With no slot still due, the record counts as ended: Completed only if
                        // every slot is Done, otherwise Dismissed. For example, two Done slots
                        // give Completed, and one Done slot next to one that is neither Done nor
                        // OnDue gives Dismissed.
                        if (data.slots!!.all { it is HabitRecordSlotState.Done }) {
                            CompletableItemState.Ended.Completed
                        } else {
                            CompletableItemState.Ended.Dismissed
                        }
                    },
                    organizers = (data.organizers + data.entity as Item<Habit>).distinct(),

                    slots = data.slots!!,
                    habit = data.entity!!.id,
                    slotsConfig = data.slotsConfig ?: emptyList(),
                    customTitle = data.customTitle
                )
            }

            ScheduledItemType.Planner.PinnedItem -> {
                // The pinned entity is carried as content and must be present.
                ScheduledItem.Planner.PinnedItem(
                    id = theId,
                    metaData = meta,
                    order = data.order,
                    instanceInfo = data.instanceInfo,
                    state = data.state ?: CalendarItemState.InEffect,

                    date = date,
                    schedulingDate = schedulingDate,
                    span = span,
                    doneUpTo = data.doneUpTo,
                    skippingDates = skippingDates,
                    timeOfDay = data.timeOfDay,
                    content = data.entity ?: throw IllegalArgumentException("PinnedItem must have non-null content")
                )
            }

            ScheduledItemType.DayTheme -> {
                // A date is required, and it may come from data.date or from an exact scheduling
                // date.
                ScheduledItem.DayTheme(
                    id = theId,
                    metaData = meta,
                    order = data.order,
                    instanceInfo = data.instanceInfo,
                    date = date ?: throw IllegalArgumentException("DayTheme must have a date"),
                    state = data.state ?: throw IllegalArgumentException("DayTheme must have a state"),
                    dayTheme = data.dayTheme ?: throw IllegalArgumentException("DayTheme must have a dayTheme id")
                )
            }

            ScheduledItemType.Tracker -> {
                // The tracker's time is the start of timeOfDay, which must be non-null.
                ScheduledItem.Tracker(
                    id = theId,
                    metaData = meta,
                    order = data.order,
                    instanceInfo = data.instanceInfo,
                    state = data.state ?: throw IllegalArgumentException("Tracker must have a state"),
                    date = date,
                    schedulingDate = schedulingDate,
                    time = data.timeOfDay.from!!,
                    tracker = data.tracker!!
                )
            }
        }
    }

    /**
     * The entity id is reused so the round trip never calls generateId.
     */
    override fun update(entity: ScheduledItem, encryption: Boolean, update: (EntityData<out ScheduledItem>) -> Unit): ScheduledItem {
        val data: ScheduledItemData = entity.toData()
        update(data)
        return fromData(data, entity.id, encryption)
    }

    /**
     * Both anticipated and auto-persisted instances go through anticipatedBaseId, so a persisted
     * auto instance gets the same id it had while anticipated.
     */
    private fun generateId(data: ScheduledItemData) = with(data.instanceInfo) {
        when (this) {
            is SchedulerInstanceInfo.Anticipated -> anticipatedBaseId(date, scheduler)
            is SchedulerInstanceInfo.Persisted.Auto -> anticipatedBaseId(date, scheduler)
            is SchedulerInstanceInfo.Persisted.Custom -> IdGenerator.newId()
            // With no instance info there is no scheduler or date to build from, so a new id is
            // generated.
            null -> IdGenerator.newId()
        }
    }

    fun anticipatedBaseId(date: DateTimeDate, scheduler: String): String {
        return scheduler.appendWithDate(date)
    }

    /**
     * The two parts are joined with an underscore, for example "base" and "s1" give "base_s1".
     */
    fun anticipatedDerivedId(baseSession: String, session: String): String {
        return "${baseSession}_${session}"
    }

    /**
     * The event id is passed through Utils.ensureValidId and then given the "_gc" suffix.
     */
    fun idForImportingFromExternalCalendar(eventId: String): String = "${Utils.ensureValidId(eventId)}_gc"
}
