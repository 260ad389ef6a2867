/*
 * Converts photo records between the stored form and a flat, serializable Firebase form, in both
 * directions. toPhotoFB encrypts the title if needed, writes each date as both timezone and
 * no-timezone millis, and flattens migration data into plain fields with defaults. toStoringData
 * reverses this: it decrypts the title, parses swatches, prefers no-timezone dates and rebuilds
 * migration data. stringify and toMap expose the same record as a JSON string or JSON object
 * through the generated serializer.
 */
package data.firebaseEntity

import entity.ContainMedia
import data.storingEntity.PhotoStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toSerializable
import entity.EntityFB
import entity.Photo
import entity.PhotoMigrationData
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.appcore.entity.support.PhotoSyncState
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.toJson
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis
import serializable.ItemSerializable

/**
 * When migrationData is null, the migration fields fall back to sync state 5, not synced,
 * fromDevice "empty" and not deleting. A null dateTaken leaves both of its millis fields null.
 */
internal fun PhotoStoringData.toPhotoFB(encryptor: Encryptor): PhotoFB {
    return PhotoFB(
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis, dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis, dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption, schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this, encryptor),
            swatches = swatches?.asString(),
            order = order,
            asset = asset,
            thumbnail = thumbnail,
            container = container?.toSerializable(),
            dateTakenNoTz = dateTaken?.noTzMillis,
            dateTaken = dateTaken?.withTzMillis,
            group = group,
            syncState = migrationData?.syncState?.intValue ?: 5,
            driveId = migrationData?.driveId,
            thumbnailDriveId = migrationData?.thumbnailDriveId,
            isSync = migrationData?.synced ?: false,
            fromDevice = migrationData?.fromDevice ?: "empty",
            onDeleting = migrationData?.onDeleting ?: false,
            ratio = migrationData?.ratio?.toDouble()
    )
}

/**
 * The constructor defaults let kotlinx.serialization decode records that lack keys. The nullable
 * NoTz fields let a record without them still load.
 */
@Serializable
data class PhotoFB (
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val swatches: String? = null,
        val order: Double = 0.0,
        val asset: String = "empty",
        val thumbnail: String? = null,
        val container: ItemSerializable? = null,
        val dateTakenNoTz: Long? = null,
        val dateTaken : Long? = null,
        val group: Int? = null,
        val syncState: Int = 0,
        val driveId: String? = null,
        val thumbnailDriveId: String? = null,
        val isSync: Boolean = false,
        val fromDevice: String = "",
        val onDeleting: Boolean = false,
        val ratio: Double? = null
): EntityFB<Photo> {
    @Transient
    override val modelType = "photos"
    override fun toStoringData(decryptor: Decryptor): PhotoStoringData {
        val metaData = getMetaData()
        val decryptedTitle = FirebaseHelper.decryptIfNeeded(title, this, decryptor)
        val swatch = swatches?.let { Swatch.parse(it) }
        val item = container?.toItem<ContainMedia>()
        // Prefers the no-timezone millis and uses dateTaken only when dateTakenNoTz is null. The
        // result is null when both are missing.
        val time = dateTakenNoTz?.toDateTimeFromNoTzMillis() ?: dateTaken?.toDateTimeFromWithTzMillis()
        // A stored int that matches no PhotoSyncState becomes FailUnknown instead of failing the
        // whole conversion.
        val state = PhotoSyncState.fromIntValue(syncState) ?: PhotoSyncState.FailUnknown
        // The ratio is stored as a Double and narrowed back to Float here. A Float widened to
        // Double and narrowed again returns the same value.
        val photoRatio = ratio?.toFloat()
        val migrationData = PhotoMigrationData(schema, driveId, thumbnailDriveId, isSync, state, fromDevice, photoRatio, onDeleting)
        // The arguments are positional, so this order must track the PhotoStoringData constructor.
        return data.storingEntity.PhotoStoringData(id, metaData, decryptedTitle, swatch, order, asset, thumbnail, item, time, group, migrationData)
    }

    override fun stringify(json: kotlinx.serialization.json.Json?): String = JSON.stringify(serializer(), this)

    /**
     * JsonObject is a Map whose values are JsonElement instances, not raw Kotlin primitives.
     */
    fun toMap(): Map<String, Any> = JSON.toJson(serializer(), this) as JsonObject

}
