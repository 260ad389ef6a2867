/*
 * Serializable field wrapper that holds one CKAssetResponse as its value, instead of a
 * CKAssetValue.
 */
package component.iCloud

import kotlinx.serialization.Serializable

@Serializable
data class CKRecordFieldResponse(
    val value: CKAssetResponse
)
