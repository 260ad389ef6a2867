/*
 * Defines the Firebase-side record of a photo and converts it in both directions. toEntity builds
 * a Photo from the photo-specific fields and then hands the shared model fields to
 * FirebaseEntityHelper. toMap starts from FirebaseMapperHelper's map and adds each photo-specific
 * field under its property name. Stored values stay raw here: sync state as an Int, dates as Long,
 * ratio as Double.
 */
package org.welvitra.diary.appcore.data.firebase

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.support.PhotoSyncState
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.HasOrderFB
import org.welvitra.diary.core.entity.HasSwatchesFB
import org.welvitra.diary.appcore.extensionFunction.toDateTime

/**
 * Every constructor parameter has a default, so kotlinx.serialization treats all keys as optional
 * and fills in any that are missing.
 */
@Serializable
data class PhotoFB(
        override val modelType: String = "photos",
        override var id: String = "empty",
        override var dateCreated: Long = 0,
        override var dateLastChanged: Long = 0,
        override var title: String = "",
        override var encryption: Boolean = false,
        var type: Int = 0,
        override var swatches: String? = null,
        override var order: Double = 0.toDouble(),
        var syncState: Int = 0,
        var dateTaken: Long? = null,
        var driveId: String? = null,
        var thumbnailDriveId: String? = null,
        var isSync: Boolean = false,
        var lastTimeTryUploading: Long = 0,
        var fromDevice: String = "",
        var schema: Int = 0,
        var fixedUploadFolder: Boolean = false,
        var onDeleting: Boolean = false,
        var ratio: Double? = null,
        var group: Int? = null

) : BaseModelFB<Photo>, HasSwatchesFB<Photo>, HasOrderFB<Photo> {

    // Accessors under the "isIsSync" / "setIsSync" names, next to the property's own isSync() / setSync()
    fun isIsSync(): Boolean = isSync

    fun setIsSync(isSync: Boolean) {
        this.isSync = isSync
    }

    override fun toEntity(decryptor: Decryptor): Photo {
        // An Int with no matching PhotoSyncState becomes FailUnknown rather than failing. A null
        // dateTaken stays null. Ratio narrows from Double to Float, so 1.3333333333 comes through
        // as about 1.3333334f.
        val photo = Photo(
                syncState = PhotoSyncState.fromIntValue(syncState) ?: PhotoSyncState.FailUnknown,
                dateTaken = dateTaken?.toDateTime(),
                driveId = driveId,
                thumbnailDriveId = thumbnailDriveId,
                isSync = isSync,
                lastTimeTryUploading = lastTimeTryUploading.toDateTime(),
                fromDevice = fromDevice,
                schema = schema,
                fixedUploadFolder = fixedUploadFolder,
                onDeleting = onDeleting,
                ratio = ratio?.toFloat(),
                group = group)
        // The constructor sets only the photo-specific fields. The shared properties are filled in
        // afterwards by the helper, which also receives the decryptor.
        FirebaseEntityHelper.helpMapPropertiesToEntity(this, photo, decryptor)
        return photo
    }

    override fun toMap(): HashMap<String, Any?> {
        // Keys written below replace any equal key already in the helper's map. Null fields such
        // as dateTaken are stored as null entries rather than left out.
        val map = FirebaseMapperHelper.process(this)
        map["type"] = type
        map["syncState"] = syncState
        map["dateTaken"] = dateTaken
        map["driveId"] = driveId
        map["thumbnailDriveId"] = thumbnailDriveId
        map["isSync"] = isSync
        map["lastTimeTryUploading"] = lastTimeTryUploading
        map["fromDevice"] = fromDevice
        map["schema"] = schema
        map["fixedUploadFolder"] = fixedUploadFolder
        map["onDeleting"] = onDeleting
        map["ratio"] = ratio
        map["group"] = group
        return map
    }
}
