package data.firebaseEntity

import data.storingEntity.VideoStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable

/**
 * Only the title is encrypted. Null swatches or container stay null.
 */
fun VideoStoringData.toVideoFB(encryptor: Encryptor): VideoFB {
    // Asset and thumbnail are written as given.
    return VideoFB(
            id,
            metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis,
            metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis,
            metaData.encryption,
            metaData.schema,
            EntityMapper.encryptIfNeeded(title, this, encryptor),
            swatches?.asString(),
            order,
            asset,
            thumbnail,
            container?.toSerializable()
    )
}
