package org.welvitra.diary.appcore.data.objectBox

import app.ixbetro.ixbetro.data.objectBox.findLongId

import io.objectbox.BoxStore

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toSerializable

/**
 * Each date is stored twice, with and without time zone. Without migrationData, syncState falls
 * back to 5, synced and onDeleting to false, and fromDevice to "empty". The schema goes into both
 * schema_ and schema, and container is kept as a string.
 */
fun Photo.toOB(boxStore: BoxStore, needCheckSync: Boolean): PhotoOB {
    return PhotoOB(
            longId = findLongId(boxStore, this),
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            title = title,
            schema_ = metaData.schema,
            encryption = metaData.encryption,
            swatch = swatch?.asString(),
            order = order,
            dateTaken = dateTaken?.withTzMillis,
            dateTakenNoTz = dateTaken?.noTzMillis,
            syncState = migrationData?.syncState?.intValue ?: 5,
            driveId = migrationData?.driveId,
            thumbnailDriveId = migrationData?.thumbnailDriveId,
            synced = migrationData?.synced ?: false,
            fromDevice = migrationData?.fromDevice ?: "empty",
            onDeleting = migrationData?.onDeleting ?: false,
            ratio = migrationData?.ratio?.toDouble(),
            container = container.toSerializable().stringify(),
            group = group,
            schema = metaData.schema,
            asset = asset,
            thumbnail = thumbnail
    )
}
