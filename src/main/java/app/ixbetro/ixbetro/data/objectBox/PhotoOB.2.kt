package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.PhotoStoringData

import io.objectbox.BoxStore

import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toSerializable

/**
 * Builds the box entity from storing data. Each date is kept twice, as tz and no-tz millis, and
 * both schema fields take metaData.schema.
 */
fun PhotoStoringData.toPhotoOB(boxStore: BoxStore, needCheckSync: Boolean): PhotoOB {
    //longId
    val longId = findLongId(boxStore, this)
    //id
    val id = id
    //dateCreated
    val dateCreated = metaData.dateCreated.withTzMillis
    //dateCreatedNoTz
    val dateCreatedNoTz = metaData.dateCreated.noTzMillis
    //dateLastChanged
    val dateLastChanged = metaData.dateLastChanged.withTzMillis
    //dateLastChangedNoTz
    val dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis
    //needCheckSync param
    //appSchema
    val appSchema = metaData.schema
    //encryption
    val encryption = metaData.encryption
    //title
    val title = title
    //swatches
    val swatches = swatches?.asString()
    //order
    val order = order
    //asset
    val asset = asset
    //thumbnail
    val thumbnail = thumbnail
    //container
    val container = container?.toSerializable()?.stringify()
    //dateTakenNoTz
    val dateTakenNoTz = dateTaken?.noTzMillis
    //dateTakenWithTz
    val dateTakenWithTz = dateTaken?.withTzMillis
    //group
    val group = group
    //dataSchema
    val dataSchema = metaData.schema
    //migration data
    val syncState = migrationData?.syncState?.intValue ?: 5
    // Without migrationData, syncState falls back to 5, synced and onDeleting to false, fromDevice
    // to "empty", and driveId, thumbnailDriveId and ratio stay null.
    val driveId = migrationData?.driveId
    val synced = migrationData?.synced ?: false
    val fromDevice = migrationData?.fromDevice ?: "empty"
    val onDeleting = migrationData?.onDeleting ?: false
    val thumbnailDriveId = migrationData?.thumbnailDriveId
    // ratio is widened to Double here; null stays null.
    val ratio = migrationData?.ratio?.toDouble()
    // The tz version of dateTaken goes into dateTaken. The no-tz version goes into dateTakenNoTz.
    return PhotoOB(
            longId = longId,
            id = id,
            dateCreated = dateCreated,
            dateCreatedNoTz = dateCreatedNoTz,
            dateLastChanged = dateLastChanged,
            dateLastChangedNoTz = dateLastChangedNoTz,
            needCheckSync = needCheckSync,
            schema_ = appSchema,
            encryption = encryption,
            title = title,
            swatches = swatches,
            order = order,
            asset = asset,
            thumbnail = thumbnail,
            container = container,
            dateTaken = dateTakenWithTz,
            dateTakenNoTz = dateTakenNoTz,
            group = group,
            dataSchema = dataSchema,
            syncState = syncState,
            driveId = driveId,
            thumbnailDriveId = thumbnailDriveId,
            synced = synced,
            ratio = ratio,
            fromDevice = fromDevice,
            onDeleting = onDeleting
    )
}
