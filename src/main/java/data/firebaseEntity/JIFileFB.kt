package data.firebaseEntity

import data.storingEntity.JIFileStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toSerializable

import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getOtherOrganizers
import utils.getPeople
import utils.getProjects
import utils.toFBMap
import utils.toFBMapFromItems

/**
 * Maps a stored file to its Firebase form. Organizer labels are split by kind into separate maps.
 * Other organizers use toFBMapFromItems instead of toFBMap.
 */
fun JIFileStoringData.toJIFileFB(encryptor: Encryptor): JIFileFB {
    // When migrationData is null, the defaults are: syncState 5, synced false, onDeleting false
    // and fromDevice "empty". driveId, thumbnailDriveId and ratio stay null.
    return JIFileFB(
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            createdOnTZMillis = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            changedOnTZMillis = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this, encryptor),
            swatches = swatches?.asString(),
            order = order,
            asset = asset,
            thumbnail = thumbnail,
            container = container?.toSerializable(),
            projects = labels.getProjects().toFBMap(),
            activities = labels.getActivities().toFBMap(),
            labels = labels.getLabels().toFBMap(),
            areas = labels.getAreas().toFBMap(),
            people = labels.getPeople().toFBMap(),
            otherOrganizers = labels.getOtherOrganizers().toFBMapFromItems(),
            places = places.toFBMap(),
            archived = archived,
            dateTaken = dateTaken?.noTzMillis,
            dateTakenWithTZMillis = dateTaken?.withTzMillis,
            group = group,
            syncState = this@toJIFileFB.migrationData?.syncState?.intValue ?: 5,
            driveId = this@toJIFileFB.migrationData?.driveId,
            thumbnailDriveId = this@toJIFileFB.migrationData?.thumbnailDriveId,
            synced = this@toJIFileFB.migrationData?.synced ?: false,
            fromDevice = this@toJIFileFB.migrationData?.fromDevice ?: "empty",
            onDeleting = this@toJIFileFB.migrationData?.onDeleting ?: false,
            ratio = this@toJIFileFB.migrationData?.ratio?.toDouble(),
            fileData = fileData?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            type = type,
            folder = folder,
            ext = ext,
            fileManagerInfo = this@toJIFileFB.fileManagerInfo
    )
}
