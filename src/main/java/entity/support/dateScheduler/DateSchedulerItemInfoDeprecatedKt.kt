/*
 * Extension properties that pull an optional linked Item out of scheduler payloads, giving null
 * for kinds that carry none.
 */
package entity.support.dateScheduler

import entity.Entity
import entity.Scheduler
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import value.ScheduledItemInfo

val DateSchedulerItemInfoDeprecated.item: Item<Entity>? get() {
    return when (this) {
        is DateSchedulerItemInfoDeprecated.Reminder -> item
        else -> null
    }
}

/**
 * Day themes and habit records are wrapped through toItem with their matching model, pinned items
 * already hold an Item, and any other ScheduledItemInfo kind gives null.
 */
val Scheduler.itemOrNull: Item<Entity>? get() = when (val itemInfo = itemInfo) {
    is ScheduledItemInfo.DayTheme -> itemInfo.theme.toItem(DayThemeInfoModel)
    is ScheduledItemInfo.Planner.Reminder.HabitRecord -> itemInfo.habit.toItem(HabitModel)
    is ScheduledItemInfo.Planner.PinnedItem -> itemInfo.content
    else -> null
}
