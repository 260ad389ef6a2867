package component.iCloud

import kotlinx.serialization.Serializable

/**
 * @property value CKAssetDownloadResponse
 */
@Serializable
data class CKRecordLookupFieldResponse(
    val value: CKAssetDownloadResponse,
)
