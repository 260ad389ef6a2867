/*
 * Models the legacy schema 0 and 1 day item as either a pin or a structure, used while migrating
 * old records.
 */
package data.storingEntity

import entity.Entity
import entity.EntityMetaData
import entity.support.DayStructure
import entity.support.Item
import org.welvitra.diary.core.component.DateTimeDate

/**
 * type is fixed by each subclass, so it always matches the variant.
 */
sealed class DayItemSchema1(
    open val id: String,
    open val metaData: EntityMetaData,
    open val date: DateTimeDate,
    val type: DayItemTypeSchema1
) {
    data class Pin(
        override val id: String,
        override val metaData: EntityMetaData,
        override val date: DateTimeDate,
        val item: Item<Entity>
    ) : DayItemSchema1(id, metaData, date, DayItemTypeSchema1.PIN)

    data class Structure(
        override var id: String,
        override val metaData: EntityMetaData,
        override val date: DateTimeDate,
        val dayStructure: DayStructure
    ) : DayItemSchema1(id, metaData, date, DayItemTypeSchema1.STRUCTURE)

}
