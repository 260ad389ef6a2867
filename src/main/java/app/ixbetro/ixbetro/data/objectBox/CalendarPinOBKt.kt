/*
 * Converts DayItemStoringData into a CalendarPinOB row. The ObjectBox long id comes from
 * findLongId on the given BoxStore. Each meta data date is stored twice, once with timezone and
 * once without. The item and day structure become JSON strings, and the day structure's themes and
 * blocks also get their own string columns.
 */
@file:JvmName("CalendarPinOBKt")

package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.DayItemStoringData
import entity.support.intValue
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.withTzMillis
import org.welvitra.diary.core.extensionFunction.noTzMillis
import serializable.toSerializable
import serializable.toStoringDataSerializable
import org.welvitra.diary.core.extensionFunction.joinElements

fun DayItemStoringData.toCalendarPinOB(boxStore: BoxStore, needCheckSync: Boolean): CalendarPinOB {
    val longId = boxStore.findLongId(this)
    val dateCreated = metaData.dateCreated.withTzMillis
    val dateCreatedNoTz = metaData.dateCreated.noTzMillis
    val dateLastChanged  = metaData.dateLastChanged.withTzMillis
    val dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis
    val encryption = metaData.encryption
    val schema = metaData.schema
    val title = title
    // Stored as no-timezone milliseconds, which toStoringData reads back with toDateTimeDateNoTz.
    val date = date.noTzMillis
    val type = type
    val item = item?.toSerializable()?.stringify()
    val dayStructure = dayStructure?.toStoringDataSerializable(null)?.stringify()
    // Both columns stay null when there is no day structure. Blocks use the standard joinToString,
    // which separates elements with ", ".
    val themes = this.dayStructure?.themes?.joinElements()
    val blocks = this.dayStructure?.blocks?.joinToString()

    // needCheckSync comes from the caller and not from the meta data.
    return CalendarPinOB(
        longId = longId,
        needCheckSync = needCheckSync,
        id = id,
        title = title,
        date = date,
        dateCreated = dateCreated,
        dateCreatedNoTz = dateCreatedNoTz,
        dateLastChanged = dateLastChanged,
        dateLastChangedNoTz = dateLastChangedNoTz,
        encryption = encryption,
        schema_ = schema,
        type = type,
        item = item,
        dayStructure = dayStructure,
        dayStructure_themes = themes,
        dayStructure_blocks = blocks
    )
}
