/*
 * Pulls out the NewItemInfo carried by navigation commands that create an item, so callers can
 * read it without matching each subtype.
 */
package presentation

import org.welvitra.diary.core.data.NewItemInfo

/**
 * Returns null for any command other than the six Add cases listed.
 */
val NavigationCommand.newItemInfoOrNull: NewItemInfo?
    get() {
        return when (this) {
            is NavigationCommand.AddTimelineItem -> newItemInfo
            is NavigationCommand.AddPlannerItem -> newItemInfo
            is NavigationCommand.AddHabit -> newItemInfo
            is NavigationCommand.AddTask -> newItemInfo
            is NavigationCommand.AddNote -> newItemInfo
            is NavigationCommand.AddGoal -> newItemInfo
            else -> null
        }
    }
