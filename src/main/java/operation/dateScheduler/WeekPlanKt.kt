/*
 * Gathers the high-priority themes from every day of a week plan into one set, merging duplicates.
 */
@file:JvmName("WeekPlanKt")

package operation.dateScheduler

import entity.DayThemeInfo
import entity.support.DayThemePriority

val WeekPlan.highPriorityThemes: Set<DayThemeInfo> get() = this.days.flatMap { it.structure.themes.filter { it.priority == DayThemePriority.HIGH } }.toSet()
