/*
 * Converts Sticker entities to and from StickerStoringData, writing resource and source as strings
 * on the way out and parsing them back on the way in.
 */
@file:JvmName("StickerKt")

package data.storingEntity

import entity.Sticker
import entity.support.FileData
import org.welvitra.diary.appcore.entity.support.StickerModel
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.LocalDatabase
import serializable.FileDataSerializable
import serializable.StickerSourceSerializable
import serializable.toSerializable

/**
 * Resource and source are each turned into their serializable form and then stringified; metadata
 * is converted using StickerModel.
 */
fun Sticker.toStoringData() = StickerStoringData (
        id = id,
        metaData = metaData.toStoringEntityMetaData(StickerModel),
        description = description,
        resource = resource.toSerializable().stringify(),
        source = source.toSerializable().stringify(),
        title = title
)

/**
 * Both resource and source must be non-null or the !! throws, and the parsed resource must be a
 * FileData.Managed or the cast fails.
 */
fun StickerStoringData.toEntity(localDatabase: LocalDatabase,
                                encryptionShouldEncrypt: Boolean) = Sticker(
        id = id,
        metaData = metaData.toEntityMetaData(),
        description = description,
        resource = parse(FileDataSerializable.serializer(), resource!!).toFileData() as FileData.Managed,
        source = parse(StickerSourceSerializable.serializer(), source!!).toStickerSource(),
        title = title
)
