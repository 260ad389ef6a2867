/*
 * Maps a half-open range, from up to toExclusive, to a swatch.
 */
package entity.support.chart

import org.welvitra.diary.appcore.entity.support.Swatch

data class PieChartQuantityRange(
        val id: String,
        val from: Double,
        val toExclusive: Double,
        val swatch: Swatch)
