/*
 * Converts RemoteStorageId values to and from a flat serializable record that can be stored as
 * JSON. toSerializable writes a numeric type code and fills only the field that belongs to that
 * subtype, leaving the others null. toRemoteStorageId reads the code and rebuilds the subtype from
 * that one field. Both directions use the same KClass.getIntValue mapping, so changing a code
 * breaks records already stored.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.RemoteStorageId
import kotlin.reflect.KClass

@Serializable
data class RemoteStorageIdSerializable(
        val type: Int,
        val driveId: String? = null,
        val recordId: String? = null,
        val itemId: String? = null,
        val fileId: String? = null,
        val pathOrId: String? = null,
        val pcloudFileId: String? = null,
        val webdavUrl: String? = null
) {
    /**
     * Encodes with the generated serializer through the shared JSON component.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * An unknown type code yields null, but a known code whose matching field is null throws
     * NullPointerException at the !!.
     */
    fun toRemoteStorageId(): RemoteStorageId? {
        return when (type) {
            // Example: type 0 is GoogleDrive, so only driveId is read.
            RemoteStorageId.GoogleDrive::class.getIntValue() -> RemoteStorageId.GoogleDrive(driveId!!)
            RemoteStorageId.ICloud::class.getIntValue() -> RemoteStorageId.ICloud(recordId!!)
            RemoteStorageId.OneDrive::class.getIntValue() -> RemoteStorageId.OneDrive(itemId!!)
            RemoteStorageId.Box::class.getIntValue() -> RemoteStorageId.Box(fileId!!)
            RemoteStorageId.Dropbox::class.getIntValue() -> RemoteStorageId.Dropbox(pathOrId!!)
            RemoteStorageId.PCloud::class.getIntValue() -> RemoteStorageId.PCloud(pcloudFileId!!)
            RemoteStorageId.WebDAV::class.getIntValue() -> RemoteStorageId.WebDAV(webdavUrl!!)
            else -> null
        }
    }
}

/**
 * PCloud's fileId is written to pcloudFileId, not to fileId, which is used only for Box.
 */
fun RemoteStorageId.toSerializable() = RemoteStorageIdSerializable(
        when(this) {
            is RemoteStorageId.Box -> RemoteStorageId.Box::class.getIntValue()
            is RemoteStorageId.Dropbox -> RemoteStorageId.Dropbox::class.getIntValue()
            is RemoteStorageId.GoogleDrive -> RemoteStorageId.GoogleDrive::class.getIntValue()
            is RemoteStorageId.ICloud -> RemoteStorageId.ICloud::class.getIntValue()
            is RemoteStorageId.OneDrive -> RemoteStorageId.OneDrive::class.getIntValue()
            is RemoteStorageId.PCloud -> RemoteStorageId.PCloud::class.getIntValue()
            is RemoteStorageId.WebDAV -> RemoteStorageId.WebDAV::class.getIntValue()
        },
        when (this) { is RemoteStorageId.GoogleDrive -> this.driveId; else -> null},
        when (this) { is RemoteStorageId.ICloud -> this.recordId; else -> null},
        when (this) { is RemoteStorageId.OneDrive -> this.itemId; else -> null},
        when (this) { is RemoteStorageId.Box -> this.fileId; else -> null},
        when (this) { is RemoteStorageId.Dropbox -> this.pathOrId; else -> null},
        when (this) { is RemoteStorageId.PCloud -> this.fileId; else -> null},
        when (this) { is RemoteStorageId.WebDAV -> this.url; else -> null}
)

/**
 * Uses the runtime class, so a class not listed in the mapping throws.
 */
fun RemoteStorageId.getIntValue() = this::class.getIntValue()

/**
 * Any class not listed here, including the base type, throws IllegalArgumentException.
 */
fun <T: RemoteStorageId> KClass<T>.getIntValue(): Int = when(this) {
   RemoteStorageId.Box::class -> 3
   RemoteStorageId.Dropbox::class -> 4
   RemoteStorageId.GoogleDrive::class -> 0
   RemoteStorageId.ICloud::class -> 1
   RemoteStorageId.OneDrive::class -> 2
   RemoteStorageId.PCloud::class -> 5
   RemoteStorageId.WebDAV::class -> 6
   else -> throw IllegalArgumentException()
}
