package component.iCloud

import kotlinx.serialization.Serializable

/**
 * @property recordName recordName
 * @property fields Map<String, CKRecordLookupFieldResponse>
 */
@Serializable
data class CKRecordLookupResponse(
    val recordName: String,
    val fields: Map<String, CKRecordLookupFieldResponse>,
)
