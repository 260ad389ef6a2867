/*
 * Builds day structure entities whose id is tied to their date. The id is the prefix plus the
 * date's noTzMillis, and dateFromDayStructureId reverses that. update goes from entity to data to
 * edited data and back through fromData.
 */
package component.factory

import entity.DayItem
import entity.entityData.DayItemData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.platform.formatForId
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz

object DayItemFactory: EntityFactory<DayItem> {
    override fun fromData(data: EntityData<out DayItem>, id: String?, encryption: Boolean): DayItem {
        val res = data as DayItemData

        val metaData = EntityFactory.metaData(res.dateCreated, encryption)
        // Any given id must equal the one derived from the date, so an edit that changes the date
        // under an existing id fails this require.
        val realId = id ?: dayStructureOfDateId(res.date)
        require(realId == dayStructureOfDateId(res.date)) { "ID $realId does not match expected ID for date ${res.date.formatForId()}: ${dayStructureOfDateId(res.date)}" }
        return DayItem.Structure(
            id = realId,
            metaData = metaData,
            date = res.date,
            dayStructure = res.dayStructure!!,
        )
    }

    override fun update(entity: DayItem, encryption: Boolean, update: (EntityData<out DayItem>) -> Unit): DayItem {
        val m = entity.toData()
        update(m)
        return fromData(m, entity.id, encryption)
    }

    fun dayStructureOfDateId(date: DateTimeDate): String = "$DAY_STRUCTURE_ID_PREFIX${date.noTzMillis}"

    /**
     * Returns null when the prefix is missing or the rest is not a Long, as with "d_str_x".
     */
    fun dateFromDayStructureId(id: String): DateTimeDate? {
        return id.takeIf { it.startsWith(DAY_STRUCTURE_ID_PREFIX) }
            ?.removePrefix(DAY_STRUCTURE_ID_PREFIX)
            ?.toLongOrNull()
            ?.toDateTimeDateNoTz()
    }

}
