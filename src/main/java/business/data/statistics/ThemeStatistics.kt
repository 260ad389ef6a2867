/*
 * Pairs a day theme's info with its this-versus-previous-period item count.
 */
package business.data.statistics

import entity.DayThemeInfo

data class ThemeStatistics(
    val themeInfo: DayThemeInfo,
    val count: StatisticsValue.ItemCount
)
