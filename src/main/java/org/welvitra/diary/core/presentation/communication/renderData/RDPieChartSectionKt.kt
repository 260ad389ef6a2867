/*
 * Converts a pie chart section to its render subclass of the same name. It converts the swatch and
 * percentage, and copies title, absoluteOccupancyValue and items as they are.
 */
@file:JvmName("RDPieChartSectionKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.chart.PieChartSection

fun PieChartSection.toRD(): RDPieChartSection {
    // Each branch also carries its subclass's own fields: id, from and toExclusive for Quantity,
    // choiceOption for Selection and Checklist, checked for CheckBox, and nothing for Others. The
    // when returns a value and has no else branch, so a new PieChartSection subtype needs a branch
    // here before the code compiles.
    return when (this) {
        is PieChartSection.Others -> RDPieChartSection.Others(
            swatch = swatch.toRD(),
            percentage = percentage.toRD(),
            title = title,
            absoluteOccupancyValue = absoluteOccupancyValue,
            items = items
        )

        is PieChartSection.Quantity -> RDPieChartSection.Quantity(
            id = id,
            swatch = swatch.toRD(),
            percentage = percentage.toRD(),
            title = title,
            absoluteOccupancyValue = absoluteOccupancyValue,
            items = items,
            from = from,
            toExclusive = toExclusive
        )

        is PieChartSection.Selection -> RDPieChartSection.Selection(
            swatch = swatch.toRD(),
            percentage = percentage.toRD(),
            title = title,
            absoluteOccupancyValue = absoluteOccupancyValue,
            items = items,
            choiceOption = choiceOption
        )

        is PieChartSection.CheckBox -> RDPieChartSection.CheckBox(
            swatch = swatch.toRD(),
            percentage = percentage.toRD(),
            title = title,
            absoluteOccupancyValue = absoluteOccupancyValue,
            items = items,
            checked = checked
        )

        is PieChartSection.Checklist -> RDPieChartSection.Checklist(
            swatch = swatch.toRD(),
            percentage = percentage.toRD(),
            title = title,
            absoluteOccupancyValue = absoluteOccupancyValue,
            items = items,
            choiceOption = choiceOption
        )
    }
}
