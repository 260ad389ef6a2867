package operation.sync

/**
 * Holds an asset's id, file path and size in megabytes, with a limit defaulting to 250.
 */
data class OversizedAssetInfo(
   val assetId: String,
   val filePath: String,
   val fileSizeMB: Int,
   val maxSizeMB: Int = 250,
)
