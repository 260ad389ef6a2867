/*
 * Builds a CalendarPinOB row from DayItemStoringData, the reverse of CalendarPinOB.toStoringData.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.DayItemStoringData

import io.objectbox.BoxStore

import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toSerializable
import serializable.toStoringDataSerializable

/**
 * Each timestamp is written as both tz and no-tz millis, and longId comes from boxStore.findLongId
 * for this data. Item and day structure become JSON, while themes and blocks are also flattened
 * into their own string columns that the reverse mapping never reads.
 */
fun DayItemStoringData.toCalendarPinOB(boxStore: BoxStore, needCheckSync: Boolean) = CalendarPinOB(
        longId = boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        date = date.noTzMillis,
        type = type,
        item = item?.toSerializable()?.stringify(),
        dayStructure = dayStructure?.toStoringDataSerializable(null)?.stringify(),
        dayStructure_themes = dayStructure?.themes?.joinElements(),
        dayStructure_blocks = dayStructure?.blocks?.joinToString()
)
