/*
 * Carries the assets a sync pass rejected as too large.
 */
package operation.sync

data class SyncAssetsResult(
    val oversizedAssets: List<OversizedAssetInfo> = emptyList()
)
