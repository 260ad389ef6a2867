/*
 * Copies a sync-layer OversizedAssetInfo field by field into its render-data counterpart,
 * RDOversizedAssetInfo.
 */
@file:JvmName("RDOversizedAssetInfoKt")

package presentation.communication.renderData

import operation.sync.OversizedAssetInfo

fun OversizedAssetInfo.toRD(): RDOversizedAssetInfo =
    RDOversizedAssetInfo(
        assetId = assetId,
        filePath = filePath,
        fileSizeMB = fileSizeMB,
    )
