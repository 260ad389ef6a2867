package data.firebaseEntity

import data.storingEntity.PhotoStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.getNoTzMillis
import org.welvitra.diary.core.extensionFunction.getWithTzMillis

import serializable.toSerializable

/**
 * Maps stored photo data to its Firebase form. Dates are written as millis both with and without a
 * time zone. The title goes through encryptIfNeeded.
 */
internal fun PhotoStoringData.toPhotoFB(encryptor: Encryptor): PhotoFB {
    // When migrationData is null, fixed defaults are written: syncState 5, synced false,
    // onDeleting false, fromDevice "empty". The drive ids and ratio stay null.
    return PhotoFB(
            id = id,
            dateCreatedWithTz = metaData.dateCreated.getWithTzMillis(), dateCreatedWithNoTz = metaData.dateCreated.getNoTzMillis(),
            dateLastChangedWithTz = metaData.dateLastChanged.getWithTzMillis(), dateLastChangedWithNoTz = metaData.dateLastChanged.getNoTzMillis(),
            encryption = metaData.encryption, schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this, encryptor),
            swatches = swatches?.asString(),
            order = order,
            asset = asset,
            thumbnail = thumbnail,
            container = container?.toSerializable(),
            dateTakenWithNoTz = dateTaken?.getNoTzMillis(),
            dateTakenWithTz = dateTaken?.getWithTzMillis(),
            group = group,
            syncState = migrationData?.syncState?.intValue ?: 5,
            driveId = migrationData?.driveId,
            thumbnailDriveId = migrationData?.thumbnailDriveId,
            synced = migrationData?.synced ?: false,
            fromDevice = migrationData?.fromDevice ?: "empty",
            onDeleting = migrationData?.onDeleting ?: false,
            ratio = migrationData?.ratio?.toDouble()
    )
}
