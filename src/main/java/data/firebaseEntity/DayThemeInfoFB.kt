package data.firebaseEntity

import data.storingEntity.DayThemeInfoStoringData
import entity.EntityStoringData
import entity.intValue
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toStoringDataSerializable

/**
 * Maps a day theme to its Firebase form. isWorkDay is stored under the name workDay, and priority
 * is stored as its int value.
 */
fun DayThemeInfoStoringData.toDayThemeInfoFB(encryptor: Encryptor): DayThemeInfoFB {
    // Each block is passed the encryptor directly, while title goes through encryptIfNeeded.
    // Blocks keep their order, and a null swatches stays null.
    return DayThemeInfoFB(
            id = id,
            createdTimestamp = metaData.dateCreated.noTzMillis,
            createdTimestampTz = metaData.dateCreated.withTzMillis,
            lastChangedTimestamp = metaData.dateLastChanged.noTzMillis,
            lastChangedTimestampTz = metaData.dateLastChanged.withTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,

            title = EntityMapper.encryptIfNeeded(title, this as EntityStoringData<*>, encryptor),
            order = order,
            swatches = swatches?.asString(),
            archived = archived,
            blocks = blocks.map { it.toStoringDataSerializable(encryptor) },
            workDay = isWorkDay,
            isDefault = isDefault,
            priority = priority.intValue,
            emoji = emoji
    )
}
