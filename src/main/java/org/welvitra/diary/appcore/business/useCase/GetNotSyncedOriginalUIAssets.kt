/*
 * Builds UIAssets only for original assets, starting one async conversion per asset in the given
 * scope. awaitAll returns the results in the filtered input order, or an empty list if there are
 * no originals.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Asset
import entity.support.ui.UIAsset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async

suspend fun getNotSyncedOriginalUIAssets(scope: CoroutineScope,
                                 assets: List<Asset>,
                                 useCase: JIFileUseCase.GetNotSyncedOriginalAssets
): List<UIAsset> {
    val originals = assets.filter { it.isOriginal() }
    val jobs = originals.map {
        scope.async { getNotSyncedOriginalAssetUIAsset(it, useCase) }
    }
    // If any conversion fails, awaitAll throws instead of returning partial results.
    return jobs.awaitAll()
}
