/*
 * Holds the persisted form of a day item, with fields for both the legacy pin layout and the
 * current day structure layout.
 */
package data.storingEntity

import entity.DayItem
import entity.Entity
import entity.EntityStoringData
import entity.support.DayStructure
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.DateTimeDate

data class DayItemStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val date: DateTimeDate,
        val type: Int? = null,
        val item: Item<Entity>? = null,
        val dayStructure: DayStructure? = null
):EntityStoringData<DayItem> {
    override val model: EntityModel<DayItem>
        get() = DayItemModel

    /**
     * Returns a copy with the new metadata and leaves this instance unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData) = copy(metaData = metaData)
}
