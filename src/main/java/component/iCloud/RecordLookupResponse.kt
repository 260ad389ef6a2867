/*
 * Serializable response carrying the looked-up records as CKRecordLookupResponse entries.
 */
package component.iCloud

import kotlinx.serialization.Serializable

@Serializable
data class RecordLookupResponse(
    val records: List<CKRecordLookupResponse>
)
