/*
 * Maps videos between the entity form and the stored form, wrapping the stored asset string in a
 * managed file asset.
 */
package data.storingEntity

import entity.Video
import entity.support.FileData

import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.data.LocalDatabase

fun VideoStoringData.toEntity(
    localDatabase: LocalDatabase,
    encryptionShouldEncrypt: Boolean
): Video {
    // Arguments are positional. A null asset becomes a fixed placeholder string instead of
    // failing.
    return Video(
        id,
        metaData.toEntityMetaData(),
        title,
        swatches,
        order,
        FileData.Managed.Asset(asset?: "empty"),
        thumbnail
    )
}

fun Video.toStoringData(): VideoStoringData {
    return VideoStoringData(
        id,
        metaData.toStoringEntityMetaData(VideoModel),
        title,
        swatch,
        order,
        data.asset,
        thumbnail,
        null
    )
}
