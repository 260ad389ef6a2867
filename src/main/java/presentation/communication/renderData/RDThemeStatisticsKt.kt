/*
 * Builds RDThemeStatistics from ThemeStatistics, where count.toRD() must yield an ItemCount or the
 * cast throws ClassCastException.
 */
package presentation.communication.renderData

import business.data.statistics.ThemeStatistics

fun ThemeStatistics.toRD(): RDThemeStatistics {
    return RDThemeStatistics(
        themeInfo = themeInfo.toRDUIItem(),
        count = count.toRD() as RDStatisticsValue.ItemCount,
    )
}
