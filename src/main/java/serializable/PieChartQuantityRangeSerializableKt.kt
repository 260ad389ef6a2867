/*
 * Converts a domain quantity range into its serializable form, converting the swatch alongside the
 * id and bounds.
 */
@file:JvmName("PieChartQuantityRangeSerializableKt")

package serializable

import entity.support.chart.PieChartQuantityRange

fun PieChartQuantityRange.toSerializable() = PieChartQuantityRangeSerializable(
    id, from, toExclusive, swatch.toSerializable()
)
