/*
 * Bundles a week with its day plans and scheduled targets, and derives the distinct high-priority
 * themes across all of that week's days.
 */
package operation.scheduler

import component.DateTimeWeek

import entity.DayThemeInfo
import entity.support.DayThemePriority
import entity.support.ui.UIScheduledItem

import ui.DayPlan

data class WeekPlan(
        val week: DateTimeWeek,
        val days: List<DayPlan>,
        val targets: List<UIScheduledItem>
)

val WeekPlan.highPriorityThemes: Set<DayThemeInfo>
    get() {
        return days.flatMap {
            it.structure.themes
        }.filter {
            it.priority == DayThemePriority.HIGH
        }.toSet()
    }
