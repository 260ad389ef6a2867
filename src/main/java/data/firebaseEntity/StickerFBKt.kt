/*
 * Maps local sticker storing data into the remote StickerFB form.
 */
@file:JvmName("StickerFBKt")

package data.firebaseEntity

import data.storingEntity.StickerStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * Each metadata date fills two fields, once via withTzMillis and once via noTzMillis; only the
 * title passes through encryptIfNeeded, along with this storing data.
 */
fun StickerStoringData.toStickerFB(encryptor: Encryptor): StickerFB {
    return StickerFB(
        id,
        metaData.dateCreated.withTzMillis,
        metaData.dateCreated.noTzMillis,
        metaData.dateLastChanged.withTzMillis,
        metaData.dateLastChanged.noTzMillis,
        metaData.encryption,
        metaData.schema,
        EntityMapper.encryptIfNeeded(title, this, encryptor),
        description,
        resource,
        source
    )
}
