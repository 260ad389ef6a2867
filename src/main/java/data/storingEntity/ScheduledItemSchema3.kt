/*
 * Defines the stored shape of a scheduled item as a sealed hierarchy with two variants.
 * Completable adds an optional modifier and Reminder adds a reference to another entity. The base
 * class declares the shared fields as open so that each data-class variant overrides them. The
 * base also derives two properties from scheduleInfo rather than storing them.
 */
package data.storingEntity

import entity.Entity
import entity.EntityMetaData
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.Item
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.ScheduledItemModifier
import entity.support.dateScheduler.ScheduledItemSchedulingInfo
import org.welvitra.diary.core.component.DateTimeDate
import value.SchedulingSpan

sealed class ScheduledItemSchema3(
        open val id: String,
        open val metaData: EntityMetaData,
        open val title: String,
        open val order: Double,
        open val scheduleInfo: ScheduledItemSchedulingInfo,
        open val timeOfDay: TimeOfDay?,
        open val reminderTimes: List<TaskReminder>?,
        open val state: CalendarItemState,
        open val date: DateTimeDate?,
        open val span: SchedulingSpan
) {
    /**
     * This is recomputed from scheduleInfo on every read, so it always matches whatever scheduler
     * the scheduling info holds.
     */
    val scheduler: String get() = scheduleInfo.scheduler
    /**
     * An explicitly set date takes precedence over the scheduled one, which is always set.
     */
    val actualDate: DateTimeDate get() = date ?: scheduleInfo.date
    /**
     * id and title are var overrides of read-only base properties, so they can be reassigned
     * through this type but not through the base. Being a data class, its equals and copy cover
     * all eleven constructor properties, including modifier.
     */
    data class Completable(
            override var id: String,
            override val metaData: EntityMetaData,
            override var title: String,
            override val order: Double,
            override val scheduleInfo: ScheduledItemSchedulingInfo,
            override val timeOfDay: TimeOfDay?,
            override val reminderTimes: List<TaskReminder>?,
            override val state: CalendarItemState,
            override val date: DateTimeDate?,
            override val span: SchedulingSpan,
            val modifier: ScheduledItemModifier?
    ) : ScheduledItemSchema3(id, metaData, title, order, scheduleInfo, timeOfDay, reminderTimes, state, date, span)

    /**
     * Unlike the nullable item in ScheduledItemStoringData, item is required here, so every
     * Reminder carries the entity it points to.
     */
    data class Reminder(
            override var id: String,
            override val metaData: EntityMetaData,
            override var title: String,
            override val order: Double,
            override val scheduleInfo: ScheduledItemSchedulingInfo,
            override val timeOfDay: TimeOfDay?,
            override val reminderTimes: List<TaskReminder>?,
            override val state: CalendarItemState,
            override val date: DateTimeDate?,
            override val span: SchedulingSpan,
            val item: Item<Entity>
    ) : ScheduledItemSchema3(id, metaData, title, order, scheduleInfo, timeOfDay, reminderTimes, state, date, span)
}
