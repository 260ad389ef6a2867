/*
 * Converts between the Photo entity and PhotoStoringData field by field. The asset string is
 * wrapped into MediaResource.Asset on the way in and read back out on the way out, and metadata is
 * converted in each direction.
 */
package data.storingEntity

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import entity.Photo
import entity.support.MediaResource
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.core.data.LocalDatabase

/**
 * Builds the Photo at once and wraps it in a Single that emits that ready value on subscription.
 */
fun PhotoStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Single<Photo> {
    return singleOf(Photo(
            id = id,
            title = title,
            metaData = metaData.toEntityMetaData(),
            asset = MediaResource.Asset(asset),
            order = order,
            swatch = swatches,
            thumbnail = thumbnail,
            migrationData = migrationData
    ))
}

/**
 * Storing fields not set here, such as container, dateTaken and group, keep their null defaults.
 */
fun Photo.toStoringData(): PhotoStoringData {
    return PhotoStoringData(
            id = id,
            title = title,
            metaData = metaData.toStoringEntityMetaData(PhotoModel),
            asset = asset.asset,
            order = order,
            swatches = swatch,
            thumbnail = thumbnail,
            migrationData = migrationData
    )
}
