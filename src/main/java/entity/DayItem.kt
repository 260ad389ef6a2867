/*
 * Models per-day entities as a sealed hierarchy sharing id, metadata and date, with Structure
 * pairing a date with a DayStructure.
 */
package entity

import entity.support.DayStructure
import entity.support.Item
import org.welvitra.diary.core.component.DateTimeDate

/*
Day Item presents info of a specific day
 */
sealed class DayItem(
        override var id: String,
        override val metaData: EntityMetaData,
        open val date: DateTimeDate
): Entity {

    /**
     * id is a var here and in the base, so it can be reassigned after construction while the other
     * fields stay fixed.
     */
    data class Structure(
            override var id: String,
            override val metaData: EntityMetaData,
            override val date: DateTimeDate,
            val dayStructure: DayStructure
    ): DayItem(id, metaData, date)
}
