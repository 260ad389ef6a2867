/*
 * Converts EntityMetaData back to the stored form, taking the schema from the model. It also pairs
 * the last-change time with the stored offset.
 */
@file:JvmName("StoringEntityMetaDataKt")

package data.storingEntity

import com.soywiz.klock.minutes
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.TimeSpan

import entity.EntityMetaData

import org.welvitra.diary.appcore.entity.support.EntityModel

fun EntityMetaData.toStoringEntityMetaData(model: EntityModel<*>): StoringEntityMetaData {
    return StoringEntityMetaData(dateCreated, offset, dateLastChanged, encryption, schema = model.schema)
}

// The stored offset is in minutes; the time itself is not shifted.
val StoringEntityMetaData.dateLastChangedTz: DateTimeTz
    get() {
        // With offset 120, 12:00 reads as 12:00+02:00.
        return dateLastChanged.toOffsetUnadjusted(offset.minutes)
    }
