/*
 * Reports a series as empty exactly when it has no spots.
 */
@file:JvmName("ChartSeriesKt")

package entity.support.chart

fun ChartSeries.isEmpty(): Boolean = spots.isEmpty()
