/*
 * Converts one asset into a UIAsset, using the repositories carried by the
 * GetNotSyncedOriginalAssets use case.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Asset
import entity.support.ui.UIAsset
import entity.support.ui.toUIAsset

suspend fun getNotSyncedOriginalAssetUIAsset(asset: Asset, useCase: JIFileUseCase.GetNotSyncedOriginalAssets): UIAsset {
    return asset.toUIAsset(useCase.repositories)
}
