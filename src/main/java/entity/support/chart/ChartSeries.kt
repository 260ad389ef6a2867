/*
 * Describes one chart series: an id, title and swatch plus spots that map x positions to y values.
 * Nested subclasses narrow the y value type, so descriptive, quantity and selection data stay in
 * separate series.
 */
package entity.support.chart

import org.welvitra.diary.appcore.entity.support.Swatch
import value.MeasureUnit

/**
 * Each subclass overrides spots with a narrower value type, while code holding the base type still
 * reads them as plain ChartYValue.
 */
sealed class ChartSeries(open val id: String, open val title: String, open val swatch: Swatch, open val spots: Map<ChartXValue, ChartYValue>) {

    data class Descriptive(override val id: String, override val title: String, override val swatch: Swatch, override val spots: Map<ChartXValue, ChartYValue.Descriptive>) : ChartSeries(id, title, swatch, spots)

    sealed class Quantitative(override val id: String, override val title: String, override val swatch: Swatch, override val spots: Map<ChartXValue, ChartYValue.Quantitative>) : ChartSeries(id, title, swatch, spots) {
        /**
         * Quantity adds a unit and a numeric min, max and step, while Selection adds an integer
         * max and label lists keyed by string.
         */
        data class Quantity(override val id: String, override val title: String, override val swatch: Swatch, override val spots: Map<ChartXValue, ChartYValue.Quantitative.Quantity>, val unit: MeasureUnit, val min: Double, val max: Double, val step: Double, val labels: Map<String, String>) : ChartSeries.Quantitative(id, title, swatch, spots)
        data class Selection(override val id: String, override val title: String, override val swatch: Swatch, override val spots: Map<ChartXValue, ChartYValue.Quantitative.Selection>, val max: Int, val labels: Map<String, List<String>>) : ChartSeries.Quantitative(id, title, swatch, spots)
    }
}
