/*
 * CalendarPinOB is an ObjectBox entity that stores a day item as flat columns: timestamps as
 * longs, the type as an Int, and the item and day structure as JSON strings. toStoringData reads a
 * row back into DayItemStoringData, taking meta data from getMetaData and parsing the JSON
 * columns. toCalendarPinOB in CalendarPinOBKt.kt builds these rows in the opposite direction.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.DayItemStoringData
import entity.DayItem
import entity.EntityOB
import entity.getMetaData
import entity.support.DayItemType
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
 * Every field has a default, so the class also has a no-argument constructor. Each NoTz timestamp
 * defaults to its timezone-aware partner passed through toNoTzMillis.
 */
@Entity
data class CalendarPinOB (
    @Id
    override var longId: Long = 0,
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",
    override val title: String = "",
    val date: Long = DateTimeDate().noTzMillis,
    val type: Int? = null, //DayItemType
    val item: String? = null,
    val dayStructure: String? = null,
    val dayStructure_themes: String? = null,
    val dayStructure_blocks: String? = null,
): EntityOB<DayItem> {

    /**
     * A null type, item or dayStructure stays null; the type number is passed on as stored.
     */
    override fun toStoringData(): DayItemStoringData {
        // The date column holds no-timezone milliseconds, the same form toCalendarPinOB writes
        // with noTzMillis.
        return DayItemStoringData(
            id = id,
            metaData = getMetaData(),
            title = title,
            date = date?.toDateTimeDateNoTz() ?: DateTimeDate(),
            type = type,
            item = item?.let { JSON.parse(ItemSerializable.serializer(), it)?.toItem() },
            dayStructure = dayStructure?.let {
                // Only the JSON column rebuilds the day structure; the themes and blocks columns
                // are not read here. A null result from toDayStructure makes !! throw.
                parse(DayStructureStoringDataSerializable.serializer(), it)
                    .toDayStructure(null)!!
            }
        )
    }
}
