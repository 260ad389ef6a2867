/*
 * Converts business theme statistics into render data for display.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.statistics.ThemeStatistics

fun ThemeStatistics.toRD(): RDThemeStatistics {
    // The cast throws ClassCastException unless the converted count is an ItemCount.
    return RDThemeStatistics(this.themeInfo.toRDUIItem(), this.count.toRD() as RDStatisticsValue.ItemCount)
}
