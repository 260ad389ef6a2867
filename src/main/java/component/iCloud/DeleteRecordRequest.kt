/*
 * Wraps a list of DeleteRecord entries as a serializable request body.
 */
package component.iCloud

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes the list under the key recordsToDelete.
 */
@Serializable
data class DeleteRecordRequest(val recordsToDelete: List<DeleteRecord>)
