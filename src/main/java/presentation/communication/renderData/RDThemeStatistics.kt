/*
 * Pairs a valid theme UI item with its item-count statistic.
 */
package presentation.communication.renderData

data class RDThemeStatistics(
    val themeInfo: RDUIItem.Valid,
    val count: RDStatisticsValue.ItemCount,
)
