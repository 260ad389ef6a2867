package entity.support.objective

import entity.support.snapshot.toSnapshot
import entity.support.snapshot.toSnapshotOrNull
import entity.support.snapshot.toSnapshotValid
import entity.support.ui.UIScheduledItem
import operation.timer.GetTimeSpentForPlannerItem
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.Repositories

/**
 * Returns null for any item that is not one of the four planner kinds below. Every branch uses
 * date!!, so a planner item with a null date throws.
 */
suspend fun UIScheduledItem.toSnapshot(repositories: Repositories): PlannerItemSnapshot? {
    return when (this) {
        is UIScheduledItem.Planner.CalendarSession -> {
            // Only calendar sessions carry timeSpent. Computing it runs
            // GetTimeSpentForPlannerItem, which is why this function suspends and takes
            // repositories. A missing customTitle falls back to the localized untitled string.
            PlannerItemSnapshot.CalendarSession(
                    entityId = entityId,
                    title = customTitle ?: DI.strings.untitled,
                    order = order,
                    swatch = swatch,
                    date = date!!,
                    timeOfDay = timeOfDay.toSnapshot(),
                    completableState = entity.completableState,
                    organizers = organizers.map { it.toSnapshotValid() },
                    subtasks = subtasks.map { it.toSnapshot() },
                    timeSpent = GetTimeSpentForPlannerItem(entityId, repositories).run(),
                    isExternalCalendarEvent = onExternalCalendarData != null
            )
        }
        is UIScheduledItem.Planner.Reminder.Regular -> {
            PlannerItemSnapshot.Reminder.Regular(
                    entityId = entityId,
                    title = displayingTitle,
                    order = order,
                    swatch= swatch,
                    date = date!!,
                    timeOfDay = timeOfDay.toSnapshot(),
                    completableState = entity.completableState,
                    organizers = organizers.map { it.toSnapshotValid() },
                    subtasks = subtasks.map { it.toSnapshot() },
                    isExternalCalendarEvent = onExternalCalendarData != null
            )
        }
        is UIScheduledItem.Planner.Reminder.HabitRecord -> {
            // Habit records carry slots instead of organizers and subtasks, and have no
            // external-calendar flag.
            PlannerItemSnapshot.Reminder.HabitRecord(
                    entityId = entityId,
                    title = title,
                    order = order,
                    swatch = swatch,
                    date = date!!,
                    timeOfDay = timeOfDay.toSnapshot(),
                    completableState = entity.completableState,
                    slots = entity.slots
            )
        }
        is UIScheduledItem.Planner.PinnedItem -> {
            // The pinned item becomes null when its content has no snapshot.
            content.toSnapshotOrNull()?.let {
                PlannerItemSnapshot.PinnedItem(
                        entityId = entityId,
                        title = title,
                        order = order,
                        swatch = swatch,
                        date = date!!,
                        timeOfDay = timeOfDay.toSnapshot(),
                        content = it
                )
            }
        }
        else -> null
    }
}
