package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.RemoteStorageId

/**
 * Flat form of RemoteStorageId where type picks the variant and only that variant's id field is
 * read.
 */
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
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * An unknown type returns null, but a known type whose matching id field is null throws
     * NullPointerException from that branch's !!.
     */
    fun toRemoteStorageId(): RemoteStorageId? {
        return when (type) {
            getIntValue(RemoteStorageId.GoogleDrive::class) -> RemoteStorageId.GoogleDrive(driveId!!)
            getIntValue(RemoteStorageId.ICloud::class) -> RemoteStorageId.ICloud(recordId!!)
            getIntValue(RemoteStorageId.OneDrive::class) -> RemoteStorageId.OneDrive(itemId!!)
            getIntValue(RemoteStorageId.Box::class) -> RemoteStorageId.Box(fileId!!)
            getIntValue(RemoteStorageId.Dropbox::class) -> RemoteStorageId.Dropbox(pathOrId!!)
            getIntValue(RemoteStorageId.PCloud::class) -> RemoteStorageId.PCloud(pcloudFileId!!)
            getIntValue(RemoteStorageId.WebDAV::class) -> RemoteStorageId.WebDAV(webdavUrl!!)
            else -> null
        }
    }
}
