/*
 * Pairs a theme's UI item with its item-count statistic for rendering.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDThemeStatistics(
        val themeInfo: RDUIItem.Valid,
        val count: RDStatisticsValue.ItemCount
)
