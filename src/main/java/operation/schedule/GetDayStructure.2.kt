package operation.schedule

import entity.DayThemeInfo
import entity.support.DayThemePriority
import utils.sortByOrder

internal fun List<DayThemeInfo>.sortedAndRemovedLowPriorityThemes(): List<DayThemeInfo> {
    if (size == 1) return this
    val filter = filter { it.priority != DayThemePriority.LOW }
    // If every theme is low priority, keep them all so the result is never emptied by the filter.
    val list = if (filter.isNotEmpty()) filter else this
    // order by priority too
    return list.sortByOrder().sortedByDescending { it.priority.ordinal }
}
