package app.ixbetro.data.objectBox

import io.objectbox.BoxStore

import data.storingEntity.JIFileStoringData

import org.welvitra.diary.core.extensionFunction.getNoTzMillis
import org.welvitra.diary.core.extensionFunction.getWithTzMillis

import serializable.toSerializable

import app.ixbetro.utils.toOBString
import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * Maps a file record onto a PhotoOB row. The first value comes from findLongId against boxStore,
 * and needCheckSync is stored exactly as passed. Each date is written twice, once as time-zone
 * millis and once as no-tz millis. A null dateTaken leaves both of its columns null.
 */
fun JIFileStoringData.toPhotoOB(boxStore: BoxStore, needCheckSync: Boolean): PhotoOB {
    // When migrationData is null, the row gets syncState 5, synced and onDeleting false,
    // fromDevice "empty", and null drive ids and ratio. Labels are split by kind into separate
    // string columns.
    return PhotoOB(
        findLongId(boxStore, this),
        this.id,
        this.metaData.dateCreated.getWithTzMillis(),
        this.metaData.dateCreated.getNoTzMillis(),
        this.metaData.dateLastChanged.getWithTzMillis(),
        this.metaData.dateLastChanged.getNoTzMillis(),
        needCheckSync,
        this.metaData.schema,
        this.metaData.encryption,
        title = this.title,
        swatches = this.swatches?.asString(),
        order = this.order,
        asset = this.asset,
        thumbnail = this.thumbnail,
        container = this.container?.let { it.toSerializable() }?.stringify(),
        projects = this.labels.getProjects().toOBString(),
        activities = this.labels.getActivities().toOBString(),
        labels = this.labels.getLabels().toOBString(),
        areas = this.labels.getAreas().toOBString(),
        people = this.labels.getPeople().toOBString(),
        otherOrganizers = OBUtils.obOtherOrganizersFromLabels(this.labels),
        places = this.places.toOBString(),
        archived = this.archived,
        dateTaken = this.dateTaken?.getNoTzMillis(),
        dateTakenWithTz = this.dateTaken?.getWithTzMillis(),
        group = this.group,
        syncState = this.migrationData?.syncState?.intValue ?: 5,
        driveId = this.migrationData?.driveId,
        thumbnailDriveId = this.migrationData?.thumbnailDriveId,
        synced = this.migrationData?.synced ?: false,
        fromDevice = this.migrationData?.fromDevice ?: "empty",
        onDeleting = this.migrationData?.onDeleting ?: false,
        ratio = this.migrationData?.ratio?.toDouble(),
        schema = this.metaData.schema,
        fileData = this.fileData,
        type = this.type,
        folder = this.folder,
        ext = this.ext,
        fileManagerInfo = this.fileManagerInfo,
    )
}
