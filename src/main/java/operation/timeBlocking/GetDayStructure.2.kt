package operation.timeBlocking

import entity.DayThemeInfo
import entity.support.DayThemePriority
import utils.sortByOrder

/**
 * A single theme is returned as it is, even at low priority.
 */
fun List<DayThemeInfo>.sortedAndRemovedLowPriorityThemes(): List<DayThemeInfo> {
    var sorted = this
    if (sorted.size != 1) {
        //drop low priority themes unless nothing else is left
        val removeLow = sorted.filter { it.priority != DayThemePriority.LOW }
        if (removeLow.isNotEmpty()) sorted = removeLow

        // The descending sort is stable, so themes of equal priority keep their sortByOrder order.
        sorted = sorted.sortByOrder().sortedByDescending { it.priority.ordinal }
    }
    return sorted
}
