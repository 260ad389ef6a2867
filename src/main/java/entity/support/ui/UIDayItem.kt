package entity.support.ui

import entity.DayItem
import entity.ui.UIDayStructure
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Passes null where UIDayBlockInfo passes its title; date is open for subclasses.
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
