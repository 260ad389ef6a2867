/*
 * Converts DayItems into UI items; the single Structure variant carries the date and a day
 * structure converted through the repositories.
 */
package entity.support.ui

import entity.DayItem
import entity.ui.UIDayStructure
import org.welvitra.diary.core.component.DateTimeDate
import entity.ui.toUI
import org.welvitra.diary.core.data.Repositories

/**
 * Being sealed lets the when in toUIDayItem stay exhaustive without an else; null is passed to
 * UIEntity in place of a title.
 */
sealed class UIDayItem(
    override val entity: DayItem,
    open val date: DateTimeDate
) : UIEntity<DayItem>(entity, null) {
    data class Structure(
        override val entity: DayItem,
        override val date: DateTimeDate,
        val dayStructure: UIDayStructure
    ) : UIDayItem(entity, date)
}

suspend fun DayItem.toUIDayItem(repositories: Repositories, detailed: Boolean = true): UIDayItem {
    return when (this) {
        is DayItem.Structure -> this.toUIDayItemStructure(repositories, detailed)
    }
}

/**
 * Converts the nested day structure first, then wraps it together with this item and its date.
 */
suspend fun DayItem.Structure.toUIDayItemStructure(repositories: Repositories, detailed: Boolean = true): UIDayItem.Structure {
    val uiDayStructure = this.dayStructure.toUI(repositories)
    return UIDayItem.Structure(this, this.date, uiDayStructure)
}
