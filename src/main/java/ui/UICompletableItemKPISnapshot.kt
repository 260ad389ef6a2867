/*
 * Pairs a completable item's UI KPI info with its UI completion.
 */
package ui

import entity.support.ui.UIKPICompletion

data class UICompletableItemKPISnapshot(
    val info: UICompletableItemKPIInfo,
    val completion: UIKPICompletion
)
