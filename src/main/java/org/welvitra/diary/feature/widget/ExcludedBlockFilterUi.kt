/*
 * Converts a BlockFilter to its UI form, suspending while toUI uses the repositories carried in
 * the load parameters.
 */
package org.welvitra.diary.feature.widget

import component.BlockFilter
import component.UIBlockFilter
import component.toUI

internal suspend fun excludedBlockFilterUi(
    filter: BlockFilter,
    params: WidgetUseCase.LoadParams,
): UIBlockFilter = filter.toUI(params.repositories)
