/*
 * Converts block filters to UI filters concurrently within the caller's coroutine scope.
 */
package org.welvitra.diary.feature.widget

import component.BlockFilter
import component.UIBlockFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Results keep the input order, and any failed conversion makes awaitAll throw.
 */
suspend fun CoroutineScope.excludedBlocksUI(
    blocks: List<BlockFilter>,
    params: WidgetUseCase.LoadParams
): List<UIBlockFilter> = blocks.map { async { excludedBlockFilterUi(it, params) } }.awaitAll()
