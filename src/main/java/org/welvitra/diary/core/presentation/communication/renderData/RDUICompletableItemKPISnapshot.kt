/*
 * Pairs what a completable item's KPI tracks with its completion.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUICompletableItemKPISnapshot(
    val info: RDUICompletableItemKPIInfo,
    val completion: RDKPICompletion
)
