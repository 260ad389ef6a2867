/*
 * Converts photo records between the JIFileStoringData model and PhotoOB, a flat row for an
 * ObjectBox store whose fields are all primitives or strings. Writing goes through toPhotoOB. It
 * serializes the swatches, container, labels and places into strings, splits the labels into
 * separate per-kind columns and flattens the optional migration data. Reading goes through
 * toStoringData, which parses those strings back and always rebuilds a PhotoMigrationData.
 * Timestamps are kept twice, as zoned and as no-timezone milliseconds, and the row's longId comes
 * from the BoxStore given to toPhotoOB.
 */
package app.ixbetro.data.objectBox

import com.soywiz.klock.DateTime

import data.storingEntity.JIFileStoringData

import entity.EntityOB
import entity.JIFile
import entity.OrganizableOB
import entity.PhotoMigrationData
import entity.getMetaData

import org.welvitra.diary.appcore.entity.support.PhotoSyncState
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.ItemSerializable

import utils.OBUtils
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
import app.ixbetro.utils.toOBString
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * Every field has a default, so a row can be built with no arguments, and each no-timezone
 * creation or change time is derived from its zoned partner unless passed explicitly. Labels are
 * spread over six string columns (progresses, activities, tags, categories, people,
 * otherOrganizers), and places sit in a seventh.
 */
data class PhotoOB(
        override var longId: Long = 0,

        override val id: String = "empty",

        override val dateCreated: Long = 0,

        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),

        override val dateLastChanged: Long = 0,

        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),

        override val needCheckSync: Boolean = true,

        override val schema_: Int? = 0,

        override val encryption: Boolean = false,

        override val containers: String = "",

        override val title: String = "",

        val swatches: String? = null,

        val order: Double = 0.0,

        val asset: String? = null,

        val thumbnail: String? = null,

        val container: String? = null,

        override val progresses: String? = null,

        override val activities: String? = null,

        override val tags: String? = null,
        override val categories: String? = null,
        override val people: String? = null,
        override val otherOrganizers: String? = null,
        override val places: String? = null,

        val archived: Boolean? = false,

        val dateTaken: Long? = null,

        val dateTakenNoTz: Long? = null,

        val group: Int? = null,

        val syncState: Int = 0,

        val driveId: String? = null,

        val thumbnailDriveId: String? = null,

        val isSync: Boolean = false,

        val fromDevice: String = "",

        val onDeleting: Boolean = false,

        val ratio: Double? = null,

        val schema: Int = 0,

        val fileData: String? = null,

        val type: Int? = null,

        val folder: String? = null,

        val ext: String? = null,

        val fileManagerInfo: String? = null


): EntityOB<JIFile>, OrganizableOB<JIFile> {
    // Rebuilds the domain record by parsing each stored string: swatches through Swatch.parse,
    // container from JSON into an ItemSerializable and then an item, places through
    // OBUtils.idsFromString, and labels through getLabels on this row. A stored syncState with no
    // matching PhotoSyncState becomes FailUnknown, and ratio narrows from Double to Float.
    override fun toStoringData(): JIFileStoringData {
        // dateTaken ends up null only when both millis columns are null; once dateTakenNoTz is
        // set, the zoned column is ignored even if the two disagree.
        return JIFileStoringData(
                id = id,
                metaData = this.getMetaData(),
                title = title,
                swatches = swatches?.let { Swatch.parse(it) },
                order = order,
                asset = asset,
                thumbnail = thumbnail,
                container = container?.let { JSON.parse(ItemSerializable.serializer(), it) }?.toItem(),
                labels = getLabels(),
                places = OBUtils.idsFromString(places),
                archived = archived,
                // Prefer the no-timezone value, fall back to the zoned one
                dateTaken = dateTakenNoTz?.let { it.toDateTimeFromNoTzMillis() } ?: dateTaken?.let { it.toDateTimeFromWithTzMillis() },
                group = group,
                migrationData = PhotoMigrationData(
                        storingSchema = schema,
                        driveId = driveId,
                        thumbnailDriveId = thumbnailDriveId,
                        synced = isSync,
                        syncState = PhotoSyncState.fromIntValue(syncState) ?: PhotoSyncState.FailUnknown,
                        fromDevice = fromDevice,
                        ratio = ratio?.toFloat(),
                        onDeleting = onDeleting
                ),
                fileData = fileData,
                type = type,
                folder = folder,
                ext = ext,
                fileManagerInfo = fileManagerInfo
        )
    }

}

/**
 * Flattens a JIFileStoringData into a PhotoOB row, taking longId from boxStore.findLongId and
 * needCheckSync from the caller rather than from the record. The first nine arguments are
 * positional, so they must keep the constructor order up to encryption; containers is never passed
 * and keeps its default.
 */
fun JIFileStoringData.toPhotoOB(boxStore: BoxStore, needCheckSync: Boolean): PhotoOB {
    // When migrationData is null, the row gets syncState 5, isSync false, onDeleting false,
    // fromDevice "empty", and null drive ids and ratio. Reading such a row back still yields a
    // non-null PhotoMigrationData built from those values. The metadata schema is written to both
    // schema_ and schema.
    return PhotoOB(
        boxStore.findLongId(this),
        this.id,
        this.metaData.dateCreated.withTzMillis,
        this.metaData.dateCreated.noTzMillis,
        this.metaData.dateLastChanged.withTzMillis,
        this.metaData.dateLastChanged.noTzMillis,
        needCheckSync,
        this.metaData.schema,
        this.metaData.encryption,
        title = this.title,
        swatches = this.swatches?.asString(),
        order = this.order,
        asset = this.asset,
        thumbnail = this.thumbnail,
        container = this.container?.let { it.toSerializable() }?.stringify(),
        progresses = this.labels.getProjects().toOBString(),
        activities = this.labels.getActivities().toOBString(),
        tags = this.labels.getLabels().toOBString(),
        categories = this.labels.getAreas().toOBString(),
        people = this.labels.getPeople().toOBString(),
        otherOrganizers = OBUtils.obOtherOrganizersFromLabels(this.labels),
        places = this.places.toOBString(),
        archived = this.archived,
        dateTakenNoTz = this.dateTaken?.noTzMillis,
        dateTaken = this.dateTaken?.withTzMillis,
        group = this.group,
        syncState = this.migrationData?.syncState?.intValue ?: 5,
        driveId = this.migrationData?.driveId,
        thumbnailDriveId = this.migrationData?.thumbnailDriveId,
        isSync = this.migrationData?.synced ?: false,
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
