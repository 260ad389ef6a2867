/*
 * Carries a single record name, serialized as one recordName field.
 */
package component.iCloud

import kotlinx.serialization.Serializable

@Serializable
data class DeleteRecord(
    val recordName: String,
)
