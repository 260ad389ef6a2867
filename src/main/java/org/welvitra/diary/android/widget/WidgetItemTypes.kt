/*
 * The JvmName places these functions in the same JVM facade class name that
 * BaseWidgetViewsFactory.kt would produce. getTypeLong supplies the per-type codes that
 * BaseWidgetViewsFactory.getItemId returns.
 */
@file:JvmName("BaseWidgetViewsFactoryKt")

package org.welvitra.diary.android.widget

import org.welvitra.diary.core.remoteAction.WidgetItem

/**
 * Gives each WidgetItem subtype a fixed code from 0 to 14. Codes must stay distinct and
 * contiguous.
 */
fun WidgetItem.getTypeLong(): Long {
    return when(this){
        is WidgetItem.Planner.CalendarSession -> 0
        is WidgetItem.Divider -> 1
        is WidgetItem.GroupTitle -> 2
        is WidgetItem.Planner.Reminder.Habit -> 3
        is WidgetItem.Setup -> 4
        is WidgetItem.Space -> 5
        is WidgetItem.Task -> 6
        is WidgetItem.Title -> 7
        is WidgetItem.Information -> 8
        is WidgetItem.Note -> 9
        is WidgetItem.Tracker -> 10
        is WidgetItem.Planner.Reminder.Regular -> 11
        is WidgetItem.Planner.PinnedItem -> 12
        is WidgetItem.CalendarSession -> 13
        is WidgetItem.Habit -> 14
    }
}

/**
 * Returns 15, one more than the highest code 14 in getTypeLong, so it has to change whenever a
 * code is added there.
 */
fun WidgetItem.Companion.getTypesCount(): Int = 15
