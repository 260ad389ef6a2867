package data.firebaseEntity

import data.storingEntity.IntegrationStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * Maps a stored integration to its Firebase form. Only title and a non-null info go through
 * EntityMapper.encryptIfNeeded with this record. Every other field is copied over.
 */
fun IntegrationStoringData.toIntegrationFB(encryptor: Encryptor): IntegrationFB {
    return IntegrationFB(
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            createdOnTZMillis = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            changedOnTZMillis = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this, encryptor),
            info = info?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
    )
}
