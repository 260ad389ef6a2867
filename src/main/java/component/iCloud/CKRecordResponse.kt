package component.iCloud

import kotlinx.serialization.Serializable

/**
 * @property recordName recordName
 * @property fields Map<String, CKRecordFieldResponse>
 */
@Serializable
data class CKRecordResponse(
    val recordName: String,
    val fields: Map<String, CKRecordFieldResponse>,
)
