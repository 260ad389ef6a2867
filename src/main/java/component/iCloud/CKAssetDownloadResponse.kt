/*
 * Serializable holder for an optional download URL, null when the field is absent.
 */
package component.iCloud

import kotlinx.serialization.Serializable

@Serializable
data class CKAssetDownloadResponse(
    val downloadURL: String? = null
)
