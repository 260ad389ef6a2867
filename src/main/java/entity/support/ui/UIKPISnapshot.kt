/*
 * Pairs a KPI's UI info with its current UI completion.
 */
package entity.support.ui

data class UIKPISnapshot(
        val info: UIKPIInfo,
        val completion: UIKPICompletion
)
