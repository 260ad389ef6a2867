package entity.support.ui

import entity.DayItem
import entity.ui.toUI
import org.welvitra.diary.core.data.Repositories

/**
 * The when must cover every DayItem subtype, so adding a new subtype requires a branch here.
 */
suspend fun DayItem.toUIDayItem(repositories: Repositories, detailed: Boolean = true): UIDayItem {
    return when (this) {
        is DayItem.Structure -> this.toUIDayItemStructure(repositories, detailed)
    }
}

suspend fun DayItem.Structure.toUIDayItemStructure(repositories: Repositories, detailed: Boolean = true): UIDayItem.Structure {
    // The day structure is resolved through repositories before wrapping.
    val uiDayStructure = this.dayStructure.toUI(repositories)
    return UIDayItem.Structure(this, this.date, uiDayStructure)
}
