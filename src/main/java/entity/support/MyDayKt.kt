/*
 * Extension getters that reach through a MyDay's dayPlan for its structure and for the calendar's
 * allTodayOnDueSessions.
 */
@file:JvmName("MyDayKt")

package entity.support

import entity.support.ui.allTodayOnDueSessions
import entity.support.ui.UIScheduledItem
import entity.ui.UIDayStructure

val MyDay.dayStructure: UIDayStructure
    get() = dayPlan.structure

val MyDay.onDueSessions: List<UIScheduledItem.Planner.CalendarSession>
    get() = dayPlan.calendar.allTodayOnDueSessions
