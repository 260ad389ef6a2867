package data.firebaseEntity

import data.storingEntity.TrashItemStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * Only the title goes through encryptIfNeeded; the serialized entity and cascade data are written
 * as given.
 */
fun TrashItemStoringData.toTrashItemFB(encryptor: Encryptor): TrashItemFB {
    // Only the noTz form of deletedOn is stored.
    return TrashItemFB(
            id,
            metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis,
            metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis,
            metaData.encryption,
            metaData.schema,
            EntityMapper.encryptIfNeeded(title, this, encryptor),
            entityId_,
            entityModel,
            displayTitle,
            color,
            deletedOn.noTzMillis,
            schemaVersion,
            serializedEntity,
            serializedCascadeData,
            degraded
    )
}
