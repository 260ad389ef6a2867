package data.firebaseEntity

import data.storingEntity.DayItemStoringData
import entity.EntityStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
import serializable.toStoringDataSerializable

/**
 * Maps a day item to its Firebase form. Title goes through encryptIfNeeded, and date is always
 * converted to its serializable form.
 */
fun DayItemStoringData.toDayItemFB(encryptor: Encryptor): DayItemFB {
    // dayStructure receives the encryptor only when metaData.encryption is set, and null
    // otherwise. A null item or dayStructure stays null.
    return DayItemFB(
            id = id,
            createdTimestampTz = metaData.dateCreated.withTzMillis,
            createdTimestamp = metaData.dateCreated.noTzMillis,
            lastChangedTimestampTz = metaData.dateLastChanged.withTzMillis,
            lastChangedTimestamp = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,

            title = EntityMapper.encryptIfNeeded(title, this as EntityStoringData<*>, encryptor),
            date = date.toSerializable(),
            type = type,
            item = item?.toSerializable(),
            dayStructure = dayStructure?.toStoringDataSerializable(if (metaData.encryption) encryptor else null)
    )
}
