/*
 * Maps photos between the ObjectBox row PhotoOB and the app's PhotoStoringData, in both
 * directions. Nested values such as swatches and the container item are kept as strings in the row
 * and parsed back on read. Dates are stored twice, as with-timezone and no-timezone milliseconds,
 * and reading prefers the no-timezone column. toStoringData builds the storing form and groups the
 * sync-related columns into PhotoMigrationData. toPhotoOB does the reverse, filling fixed
 * fallbacks when migration data is absent.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.PhotoStoringData

import entity.EntityOB
import entity.Photo
import entity.PhotoMigrationData
import entity.getMetaData

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import org.welvitra.diary.appcore.entity.support.PhotoSyncState
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.ItemSerializable
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable

/**
 * Each column is a flat value ObjectBox can store: swatches and container hold serialized text and
 * syncState holds an integer code. The NoTz date defaults are computed from the matching
 * with-timezone millis when no value is passed.
 */
@Entity
data class PhotoOB(
    @Id override var longId: Long = 0,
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
    val schema: Int = 0
): EntityOB<Photo> {
    /**
     * Decodes the string and integer columns back into typed values and folds the sync, drive and
     * device columns into PhotoMigrationData.
     */
    override fun toStoringData(): PhotoStoringData {
        // The shared metadata is obtained from this entity through the imported getMetaData
        // extension.
        val metaData = getMetaData()
        // A null asset becomes "empty". dateTaken uses dateTakenNoTz when it is set and only then
        // falls back to the with-timezone dateTaken, so a row with both null yields null. A
        // syncState code that fromIntValue does not recognize maps to FailUnknown. ratio narrows
        // from Double to Float.
        return PhotoStoringData(
            id = id,
            metaData = metaData,
            title = title,
            swatches = swatches?.let { Swatch.parse(it) },
            order = order,
            asset = asset ?: "empty",
            thumbnail = thumbnail,
            container = container?.let { JSON.parse(ItemSerializable.serializer(), it) }?.toItem(),
            dateTaken = (dateTakenNoTz?.toDateTimeFromNoTzMillis() ?: dateTaken?.toDateTimeFromWithTzMillis()),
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
            null
        )
    }
}

/**
 * Flattens storing data into a row. Each date is split into with-timezone and no-timezone millis,
 * swatches and the container are turned into strings, and metaData.schema fills both schema_ and
 * schema. longId comes from boxStore.findLongId for this data, and needCheckSync is supplied by
 * the caller.
 */
fun PhotoStoringData.toPhotoOB(boxStore: BoxStore, needCheckSync: Boolean): PhotoOB {
    //longId
    val longId = boxStore.findLongId(this)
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
    // As with syncState above, a null migrationData gives each sync column a fixed fallback:
    // syncState 5, synced false, fromDevice "empty", onDeleting false, and null for both drive ids
    // and ratio.
    val driveId = migrationData?.driveId
    val synced = migrationData?.synced ?: false
    val fromDevice = migrationData?.fromDevice ?: "empty"
    val onDeleting = migrationData?.onDeleting ?: false
    val thumbnailDriveId = migrationData?.thumbnailDriveId
    // ratio widens from Float to Double here and is narrowed back in toStoringData.
    val ratio = migrationData?.ratio?.toDouble()
    // The NoTz date columns receive explicit values, so the constructor defaults that derive them
    // from the with-timezone millis are not used. dateTakenWithTz goes into the dateTaken column.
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
            schema = dataSchema,
            syncState = syncState,
            driveId = driveId,
            thumbnailDriveId = thumbnailDriveId,
            isSync = synced,
            ratio = ratio,
            fromDevice = fromDevice,
            onDeleting = onDeleting
    )
}
