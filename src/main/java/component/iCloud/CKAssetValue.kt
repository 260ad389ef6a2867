/*
 * Serializable record of a file name and size, with a string map that defaults to empty.
 */
package component.iCloud

import kotlinx.serialization.Serializable

@Serializable
data class CKAssetValue(
    val fileName: String,
    val size: Long,
    val upload: Map<String, String> = emptyMap()
)
