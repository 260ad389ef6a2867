/*
 * Stores a dated calendar pin in ObjectBox, keeping its optional item and day structure as JSON
 * strings next to the metadata timestamps. toStoringData parses those columns back into
 * DayItemStoringData, and the mapper in CalendarPinOBKt builds rows from that same type, so both
 * sides must agree on each field's encoding.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.DayItemStoringData

import entity.DayItem
import entity.EntityOB
import entity.getMetaData

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.DayStructureStoringDataSerializable
import serializable.ItemSerializable

/**
 * Every property has a default, and each NoTz timestamp defaults to its tz counterpart converted
 * by toNoTzMillis.
 */
@Entity
data class CalendarPinOB(
        @Id override var longId: Long = 0,
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,
        override val schema_: Int? = 0,
        override val encryption: Boolean = false,
        override val containers: String = "", // not used here but required by EntityOB
        override val title: String = "",
        val date: Long = DateTimeDate().noTzMillis,
        val type: Int? = null,
        val item: String? = null,
        val dayStructure: String? = null,
        val dayStructure_themes: String? = null,
        val dayStructure_blocks: String? = null

): EntityOB<DayItem> {

    /**
     * Only the dayStructure JSON is read back, not dayStructure_themes or dayStructure_blocks. A
     * date that toDateTimeDateNoTz turns into null becomes a fresh DateTimeDate, and the !! makes
     * this call throw if toDayStructure(null) returns null.
     */
    override fun toStoringData() = DayItemStoringData(
            id = id,
            metaData = getMetaData(),
            title = title,
            date = date.toDateTimeDateNoTz()?: DateTimeDate(),
            type = type,
            item = item?.let { JSON.parse(ItemSerializable.serializer(), it).toItem() },
            dayStructure = dayStructure?.let { parse(DayStructureStoringDataSerializable.serializer(), it).toDayStructure(null)!! }
    )
}
