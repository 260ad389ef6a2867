/*
 * Adds a check for the current month and a count of the week rows a month spans for a given week
 * start.
 */
@file:JvmName("DateTimeMonthKt")

package org.welvitra.diary.core.component

import entity.support.WeekDay

val DateTimeMonth.isThisMonth : Boolean
    get() = this == DateTimeMonth()

fun DateTimeMonth.weeksTotal(weekStart: WeekDay) = (this.firstDay.firstDayOfWeek(weekStart).daysCountTo(lastDay.firstDayOfWeek(weekStart))) / 7 + 1
