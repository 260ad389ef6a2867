/*
 * Serializable holder for an optional upload URL, null when the field is absent.
 */
package component.iCloud

import kotlinx.serialization.Serializable

@Serializable
data class CKAssetResponse(
    val uploadURL: String? = null
)
