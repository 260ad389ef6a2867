/*
 * Holds the record results that kotlinx serialization reads from a records field.
 */
package component.iCloud

import kotlinx.serialization.Serializable

@Serializable
data class CreateRecordResponse(
    val records: List<CKRecordResponse>
)
