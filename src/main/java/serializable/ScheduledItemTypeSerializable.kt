/*
 * Wraps a scheduled item type as an integer code that can be written as JSON and turned back into
 * the matching ScheduledItemType object, using the codes defined by the KClass intValue extension.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.ScheduledItemType

@Serializable
data class ScheduledItemTypeSerializable constructor(val type: Int) {
    fun stringify() = JSON.stringify(serializer(), this)
    /**
     * Each branch checks against the same codes that toSerializable writes, so type 5 yields
     * DayTheme; any code outside 1 to 6 throws IllegalArgumentException.
     */
    fun toScheduledItemType(): ScheduledItemType = when (type) {
        ScheduledItemType.Planner.Reminder.HabitRecord::class.intValue -> ScheduledItemType.Planner.Reminder.HabitRecord
        ScheduledItemType.Planner.Reminder.Regular::class.intValue -> ScheduledItemType.Planner.Reminder.Regular
        ScheduledItemType.Planner.CalendarSession::class.intValue -> ScheduledItemType.Planner.CalendarSession
        ScheduledItemType.Planner.PinnedItem::class.intValue -> ScheduledItemType.Planner.PinnedItem
        ScheduledItemType.DayTheme::class.intValue -> ScheduledItemType.DayTheme
        ScheduledItemType.Tracker::class.intValue -> ScheduledItemType.Tracker
        else ->throw IllegalArgumentException("ScheduledDateItemTypeSerializable toScheduledDateItemType with type $type")
    }

}
