/*
 * Models the slices of a pie chart as a closed set of variants that all share a swatch, a
 * percentage, a title, an absolute value and an optional list of item strings. Each data class
 * re-declares these shared fields as its own constructor properties, so its generated equals,
 * hashCode, copy and toString include them along with its extra fields.
 */
package entity.support.chart

import data.Percentage
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Being sealed, a when over a section can cover all five variants without an else branch.
 */
sealed class PieChartSection(open val swatch: Swatch, open val percentage: Percentage, open val title: String, open val absoluteOccupancyValue: Double, open val items: List<String>? ){
    data class CheckBox(override val swatch: Swatch,
                        override val percentage: Percentage,
                        override val title: String,
                        override val absoluteOccupancyValue: Double,
                        override val items: List<String>?,
                        val checked: Boolean) : PieChartSection(swatch, percentage, title, absoluteOccupancyValue, items)
    /**
     * Checklist and Selection have the same fields, but as separate data classes an instance of
     * one never equals an instance of the other.
     */
    data class Checklist(override val swatch: Swatch,
                         override val percentage: Percentage,
                         override val title: String,
                         override val absoluteOccupancyValue: Double,
                         override val items: List<String>?,
                         val choiceOption: String) : PieChartSection(swatch, percentage, title, absoluteOccupancyValue, items)
    data class Selection(override val swatch: Swatch,
                         override val percentage: Percentage,
                         override val title: String,
                         override val absoluteOccupancyValue: Double,
                         override val items: List<String>?,
                         val choiceOption: String) : PieChartSection(swatch, percentage, title, absoluteOccupancyValue, items)
    /**
     * The code does not check that from is below toExclusive.
     */
    data class Quantity(override val swatch: Swatch,
                        override val percentage: Percentage,
                        override val title: String,
                        override val absoluteOccupancyValue: Double,
                        override val items: List<String>?,
                        val id: String,
                        val from: Double,
                        val toExclusive: Double) : PieChartSection(swatch, percentage, title, absoluteOccupancyValue, items)
    /**
     * Others adds no field, so its equality rests only on the shared values.
     */
    data class Others(override val swatch: Swatch,
                      override val percentage: Percentage,
                      override val title: String,
                      override val absoluteOccupancyValue: Double,
                      override val items: List<String>?) : PieChartSection(swatch, percentage, title, absoluteOccupancyValue, items)
}
