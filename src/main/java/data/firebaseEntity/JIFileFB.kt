/*
 * Converts a stored photo or file record in both directions between JIFileStoringData and the
 * flat, serializable JIFileFB. toJIFileFB writes each date as a pair of with-timezone and
 * no-timezone millis and encrypts title and fileData through EntityMapper. It also splits the one
 * label list into a key map per organizer kind and flattens the optional migration data into
 * separate fields. JIFileFB.toStoringData reverses each step, decrypting with FirebaseHelper and
 * rebuilding metadata, labels and PhotoMigrationData.
 */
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
import entity.EntityFB
import entity.JIFile
import entity.OrganizableFB
import entity.Organizer
import entity.PhotoMigrationData
import entity.getMetaData
import entity.support.Item
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.appcore.entity.support.PhotoSyncState
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.toKeys
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis
import serializable.ItemSerializable

/**
 * The receiver itself goes to EntityMapper.encryptIfNeeded, which uses it to decide whether title
 * and fileData are encrypted; a null fileData stays null instead of being passed in. The single
 * labels list is filtered by getProjects, getActivities, getLabels, getAreas, getPeople and
 * getOtherOrganizers, so progresses, activities, tags, categories, people and otherOrganizers each
 * hold only their own kind, while places come from their own list.
 */
fun JIFileStoringData.toJIFileFB(encryptor: Encryptor): JIFileFB {
    // When migrationData is null, every migration field takes a fallback: syncState 5, isSync
    // false, fromDevice "empty", onDeleting false, and driveId, thumbnailDriveId and ratio null.
    // ratio widens from Float to Double here and narrows back in toStoringData.
    return JIFileFB(
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this, encryptor),
            swatches = swatches?.asString(),
            order = order,
            asset = asset,
            thumbnail = thumbnail,
            container = container?.toSerializable(),
            progresses = labels.getProjects().toFBMap(),
            activities = labels.getActivities().toFBMap(),
            tags = labels.getLabels().toFBMap(),
            categories = labels.getAreas().toFBMap(),
            people = labels.getPeople().toFBMap(),
            otherOrganizers = labels.getOtherOrganizers().toFBMapFromItems(),
            places = places.toFBMap(),
            archived = archived,
            dateTakenNoTz = dateTaken?.noTzMillis,
            dateTaken = dateTaken?.withTzMillis,
            group = group,
            syncState = this@toJIFileFB.migrationData?.syncState?.intValue ?: 5,
            driveId = this@toJIFileFB.migrationData?.driveId,
            thumbnailDriveId = this@toJIFileFB.migrationData?.thumbnailDriveId,
            isSync = this@toJIFileFB.migrationData?.synced ?: false,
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

/**
 * Every property has a default, so a serialized object missing any field still decodes; for
 * example, a missing id becomes "empty" and a missing syncState becomes 0. The seven organizer
 * maps, progresses through places, override OrganizableFB members.
 */
@Serializable
data class JIFileFB (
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
    val asset: String? = null,
    val thumbnail: String? = null,
    val container: ItemSerializable? = null,
    override val progresses: Map<String, Boolean>? = null,
    override val activities: Map<String, Boolean>? = null,
    override val tags: Map<String, Boolean>? = null,
    override val categories: Map<String, Boolean>? = null,
    override val people: Map<String, Boolean>? = null,
    override val otherOrganizers: Map<String, Boolean>? = null,
    override val places: Map<String, Boolean>? = null,
    val archived: Boolean? = null,
    val dateTakenNoTz: Long? = null,
    val dateTaken: Long? = null,
    val group: Int? = null,
    val syncState: Int = 0,
    val driveId: String? = null,
    val thumbnailDriveId: String? = null,
    val isSync: Boolean = false,
    val fromDevice: String = "",
    val onDeleting: Boolean = false,
    val ratio: Double? = null,
    val fileData: String? = null,
    val type: Int? = null,
    val folder: String? = null,
    val ext: String? = null,
    val fileManagerInfo: String? = null
): EntityFB<JIFile>, OrganizableFB<JIFile> {
    // @Transient keeps this out of the serialized form, so it always reads "photos" and names the
    // model kind for EntityFB.
    @Transient
    override val modelType: String = "photos"

    // Calls OrganizableFB's default implementation explicitly; toStoringData takes its labels from
    // here.
    override fun getLabels(): List<Item<Organizer>> {
        return super<OrganizableFB>.getLabels()
    }

    // dateTaken prefers dateTakenNoTz and reads dateTaken only when the no-timezone value is null,
    // so an object with just the with-timezone field still yields a date. migrationData is always
    // built, even when none was written. A syncState written as 5 for that case goes through
    // PhotoSyncState.fromIntValue, and any integer it does not recognise becomes FailUnknown.
    // fileData uses the OrNull decryptor, so a null stays null.
    override fun toStoringData(decryptor: Decryptor): JIFileStoringData {
        val metaData = this.getMetaData()
        val fbHelper = FirebaseHelper
        return JIFileStoringData(
            id = id,
            metaData = metaData,
            title = fbHelper.decryptIfNeeded(title, this, decryptor),
            swatches = swatches?.let { Swatch.parse(it) },
            order = order,
            asset = asset,
            thumbnail = thumbnail,
            container = container?.toItem(),
            labels =getLabels(),
            places = places.toKeys(),
            archived = archived,
            dateTaken = if (dateTakenNoTz != null) dateTakenNoTz.toDateTimeFromNoTzMillis() else dateTaken?.toDateTimeFromWithTzMillis(),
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
            fileData = fbHelper.decryptIfNeededOrNull(fileData, this, decryptor),
            type = type,
            folder = folder,
            ext = ext,
            fileManagerInfo = fileManagerInfo
        )
    }

    // Falls back to JSON_NO_EXPLICIT_NULL when no Json is given and uses the generated JIFileFB
    // serializer.
    override fun stringify(json: Json?): String {
        return stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)
    }
}
