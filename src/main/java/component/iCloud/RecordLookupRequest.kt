/*
 * Serializable request body listing the record IDs to look up.
 */
package component.iCloud

import kotlinx.serialization.Serializable

@Serializable
data class RecordLookupRequest(
    val recordIDs: List<String>
)
