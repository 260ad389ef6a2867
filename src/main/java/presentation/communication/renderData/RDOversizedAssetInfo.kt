/*
 * Holds an oversized asset's id, file path and size in megabytes.
 */
package presentation.communication.renderData

data class RDOversizedAssetInfo(
    val assetId: String,
    val filePath: String,
    val fileSizeMB: Int,
)
