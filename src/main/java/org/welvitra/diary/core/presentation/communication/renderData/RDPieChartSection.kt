/*
 * Describes one slice of a pie chart as render data: a swatch, its percentage, a title, the
 * absolute value it occupies and an optional list of item strings. Five subclasses add what
 * identifies the slice: a checkbox state, a quantity range, a chosen option, or nothing for the
 * others slice.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Each subclass overrides the five shared fields and passes them back to this constructor, so the
 * base properties and data-class equality see the same values. items is nullable, so null and an
 * empty list are different values.
 */
sealed class RDPieChartSection(
    open val swatch: RDSwatch,
    open val percentage: RDPercentage,
    open val title: String,
    open val absoluteOccupancyValue: Double,
    open val items: List<String>?,
) {
    data class CheckBox(
        override val swatch: RDSwatch,
        override val percentage: RDPercentage,
        override val title: String,
        override val absoluteOccupancyValue: Double,
        override val items: List<String>?,
        val checked: Boolean,
    ) : RDPieChartSection(
        swatch = swatch,
        percentage = percentage,
        title = title,
        absoluteOccupancyValue = absoluteOccupancyValue,
        items = items,
    )

    /**
     * Quantity is the only section with an id. from and toExclusive bound its range with the upper
     * end left out, so from 0 to 10 covers 0 up to but not including 10.
     */
    data class Quantity(
        val id: String,
        override val swatch: RDSwatch,
        override val percentage: RDPercentage,
        override val title: String,
        override val absoluteOccupancyValue: Double,
        override val items: List<String>?,
        val from: Double,
        val toExclusive: Double,
    ) : RDPieChartSection(
        swatch = swatch,
        percentage = percentage,
        title = title,
        absoluteOccupancyValue = absoluteOccupancyValue,
        items = items,
    )

    /**
     * Checklist and Selection have identical fields. Data-class equals also checks the class, so a
     * Checklist never equals a Selection with the same values.
     */
    data class Checklist(
        override val swatch: RDSwatch,
        override val percentage: RDPercentage,
        override val title: String,
        override val absoluteOccupancyValue: Double,
        override val items: List<String>?,
        val choiceOption: String,
    ) : RDPieChartSection(
        swatch = swatch,
        percentage = percentage,
        title = title,
        absoluteOccupancyValue = absoluteOccupancyValue,
        items = items,
    )

    data class Selection(
        override val swatch: RDSwatch,
        override val percentage: RDPercentage,
        override val title: String,
        override val absoluteOccupancyValue: Double,
        override val items: List<String>?,
        val choiceOption: String,
    ) : RDPieChartSection(
        swatch = swatch,
        percentage = percentage,
        title = title,
        absoluteOccupancyValue = absoluteOccupancyValue,
        items = items,
    )

    /**
     * Others keeps only the shared fields and has no value of its own to identify it.
     */
    data class Others(
        override val swatch: RDSwatch,
        override val percentage: RDPercentage,
        override val title: String,
        override val absoluteOccupancyValue: Double,
        override val items: List<String>?,
    ) : RDPieChartSection(
        swatch = swatch,
        percentage = percentage,
        title = title,
        absoluteOccupancyValue = absoluteOccupancyValue,
        items = items,
    )
}
