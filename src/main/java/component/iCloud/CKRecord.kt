/*
 * Serializable record pairing a name and type, defaulting to "JIAssetFile", with a map of named
 * fields.
 */
package component.iCloud

import kotlinx.serialization.Serializable

@Serializable
data class CKRecord(
    val recordName: String,
    val recordType: String = "JIAssetFile",
    val fields: Map<String, CKRecordField>
)
