/*
 * Builds PhotoData from a Photo; dateTaken and group are not passed, so they stay null.
 */
package entity.entityData

import entity.Photo

fun Photo.toData():PhotoData{
    return PhotoData(
            dateCreated = metaData.dateCreated,
            title = title,
            swatch = swatch,
            order = order,
            asset = asset,
            thumbnail = thumbnail,
            migrationData = migrationData
    )
}
