/*
 * Serializable field wrapper that holds one CKAssetValue as its value.
 */
package component.iCloud

import kotlinx.serialization.Serializable

@Serializable
data class CKRecordField(
    val value: CKAssetValue
)
