package ui

/**
 * Pairs a completable item's KPI info with its completion as one snapshot value.
 */
data class CompletableItemKPISnapshot(
    val info: value.CompletableItemKPIInfo,
    val completion: value.KPICompletion
)
