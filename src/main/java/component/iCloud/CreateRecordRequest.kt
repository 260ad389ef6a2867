/*
 * Holds a list of records that kotlinx serialization writes under the key records.
 */
package component.iCloud

import kotlinx.serialization.Serializable

@Serializable
data class CreateRecordRequest(
    val records: List<CKRecord>
)
