package data.firebaseEntity

import data.storingEntity.AreaStoringData
import entity.EntityStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * Maps an area to its Firebase form. Each date is written twice, once as noTzMillis and once as
 * withTzMillis.
 */
fun AreaStoringData.toAreaFB(encryptor: Encryptor): AreaFB {
    // A null attachments value stays null and never reaches the encryptor. A null swatches value
    // stays null instead of going through asString.
    return AreaFB(
            id = id,
            createdTimestamp = metaData.dateCreated.noTzMillis,
            createdTimestampTz = metaData.dateCreated.withTzMillis,
            lastChangedTimestamp = metaData.dateLastChanged.noTzMillis,
            lastChangedTimestampTz = metaData.dateLastChanged.withTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this as EntityStoringData<*>, encryptor),
            favorite = favorite,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs,
            swatches = swatches?.asString(),
            order = order,
            archived = archived,
            attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<*>, encryptor) }
    )
}
