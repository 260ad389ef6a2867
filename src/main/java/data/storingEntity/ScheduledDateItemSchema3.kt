/*
 * Models a scheduled date item as one of two shapes: a completable entry with an optional
 * modifier, or a reminder tied to another entity. Both expose the same core fields through the
 * sealed parent. Callers read the shared fields without checking the variant. The helpers either
 * branch over the two subclasses or delegate to scheduleInfo.
 */
package data.storingEntity

import entity.Entity
import entity.EntityMetaData
import entity.Media
import entity.TaskInstanceSpan
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.Item
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.ScheduledDateItemModifier
import entity.support.dateScheduler.ScheduledItemSchedulingInfo
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Because the class is sealed, the when in getMedias needs no else branch, and adding a subclass
 * makes that when fail to compile until the new case is handled.
 */
sealed class ScheduledDateItemSchema3 {
    abstract val id: String
    abstract val metaData: EntityMetaData
    abstract val title: String
    abstract val order: Double
    abstract val scheduleInfo: ScheduledItemSchedulingInfo
    abstract val timeOfDay: TimeOfDay?
    abstract val reminderTimes: List<TaskReminder>?
    abstract val state: CalendarItemState
    /**
     * Nullable so that getActualDate can fall back to scheduleInfo.date when no date is stored
     * here.
     */
    abstract val date: DateTimeDate?
    abstract val span: TaskInstanceSpan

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
        override val span: TaskInstanceSpan,
        val modifier: ScheduledDateItemModifier?
    ): ScheduledDateItemSchema3()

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
        override val span: TaskInstanceSpan,
        val item: Item<Entity>
    ): ScheduledDateItemSchema3()


    /**
     * Only a Completable with a non-null modifier yields medias. A Reminder, or a Completable
     * whose modifier is null, gets an empty list, so callers never receive null.
     */
    fun getMedias(): List<Item<Media>> = when(this) {
        is Reminder -> listOf()
        is Completable ->  modifier?.medias ?: listOf()
    }

    fun getScheduler() = this.scheduleInfo.scheduler

    // Falls back to the scheduled date when no explicit date is set
    fun getActualDate() = date ?: this.scheduleInfo.date
}
