/*
 * Converts between the Photo domain entity and PhotoOB, a flat ObjectBox record. PhotoOB stores
 * each date twice, once as time-zoned millis and once as time-zone-free millis, keeps swatches and
 * the container as strings, and spreads the migration data over separate columns. Photo.toOB
 * flattens an entity into that shape and gets the record's longId from boxStore. toEntity rebuilds
 * the Photo, falling back to defaults for missing or unknown column values.
 */
package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.PhotoMigrationData
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.PhotoSyncState
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.entity.EntityOB
import org.welvitra.diary.core.entity.HasOrderOB
import org.welvitra.diary.core.entity.HasSwatchesOB
import org.welvitra.diary.core.entity.getMetaData
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import serializable.ItemSerializable
import utils.OBUtils
import app.ixbetro.ixbetro.data.objectBox.findLongId
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable

/**
 * The default for each NoTz date is computed from the dateCreated or dateLastChanged value passed
 * in the same call, so callers that set only the time-zoned millis still get both columns. toOB
 * writes the same metaData.schema into both schema_ and schema.
 */
data class PhotoOB(
                   override var longId: Long = 0,
                   override var id: String = "empty",
                   override var dateCreated: Long = 0,
                   override var dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
                   override var dateLastChanged: Long = 0,
                   override var dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
                   override var needCheckSync: Boolean = true,
                   override var schema_: Int? = 0,
                   override var title: String= "",
                   override var encryption: Boolean = false,
                   override var containers: String = "",
                   override var swatches: String? = null,
                   override var order: Double = 0.0,
                   var syncState: Int = 0,
                   var dateTaken: Long? = null,
                   var dateTakenNoTz: Long? = null,
                   var driveId: String? = null,
                   var thumbnailDriveId: String? = null,
                   var isSync: Boolean = false,
                   var fromDevice: String = "",
                   var onDeleting: Boolean = false,
                   var ratio: Double? = null,
                   var group: Int? = null,
                   var schema: Int = 0,
                   var container: String? = null,
                   var asset: String? = null,
                   var thumbnail: String? = null

) : EntityOB<Photo>, HasSwatchesOB<Photo>, HasOrderOB<Photo> {

    // The time-zone-free date taken wins; the time-zoned one is the fallback.
    override fun toEntity(): Photo {
        // A syncState integer that PhotoSyncState.fromIntValue does not recognise becomes
        // FailUnknown. The stored ratio is narrowed from Double to Float. A null container column
        // becomes Item.empty(ProgressModel), and a null asset becomes the string "empty". The
        // metadata is rebuilt by getMetaData from this record's own fields.
        return Photo(id, getMetaData(this), title, swatch= OBUtils.swatchFromString(swatches), order = order, dateTaken = if (dateTakenNoTz != null) dateTakenNoTz?.toDateTimeFromNoTzMillis() else dateTaken?.toDateTimeFromWithTzMillis(), group = group, migrationData = PhotoMigrationData(schema, driveId, thumbnailDriveId, isSync, PhotoSyncState.fromIntValue(syncState) ?: PhotoSyncState.FailUnknown, fromDevice, ratio?.toFloat(), onDeleting), container = container?.let { parse(JSON, ItemSerializable.serializer(), it) }?.toItem() ?: Item.empty(ProgressModel), asset = asset ?: "empty", thumbnail =thumbnail)
    }

}

/**
 * The caller chooses needCheckSync. Without migrationData the record gets syncState 5, isSync
 * false, onDeleting false, fromDevice "empty" and null drive ids, so these columns are never null.
 */
fun Photo.toOB(boxStore: BoxStore, needCheckSync: Boolean): PhotoOB {
    // Each date is written in both forms so that toEntity can prefer the time-zone-free value. The
    // container is always serialised to JSON here, which means toEntity only falls back to an
    // empty Item when the column holds null.
    return PhotoOB(
            longId = boxStore.findLongId(this),
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            title = title,
            schema_ = metaData.schema,
            encryption = metaData.encryption,
            swatches = swatch?.asString(),
            order = order,
            dateTaken = dateTaken?.withTzMillis,
            dateTakenNoTz = dateTaken?.noTzMillis,
            syncState = migrationData?.syncState?.intValue ?: 5,
            driveId = migrationData?.driveId,
            thumbnailDriveId = migrationData?.thumbnailDriveId,
            isSync = migrationData?.synced ?: false,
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
