/*
 * Mirrors the domain's per-field summaries of a selection y value as render data, with one variant
 * each for the latest, average and most-selected choice of a named field.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.chart.ChartYSelectionFieldValue

sealed class RDChartYSelectionFieldValue(open val field: String) {

    data class Latest(
            override val field: String,
            val index: Int
    ) : RDChartYSelectionFieldValue(field)

    /**
     * Holds the map exactly as given; neither this class nor toRD does any averaging.
     */
    data class Average(
            override val field: String,
            val selectedIndexCounts: Map<Int, Int>
    ) : RDChartYSelectionFieldValue(field)

    data class MostSelected(
            override val field: String,
            val index: Int
    ) : RDChartYSelectionFieldValue(field)
}

/**
 * Copies each field one to one, with no conversion of the index or the counts.
 */
fun ChartYSelectionFieldValue.toRD(): RDChartYSelectionFieldValue {
    return when (this) {
        is ChartYSelectionFieldValue.Latest -> RDChartYSelectionFieldValue.Latest(field = field, index = index)
        is ChartYSelectionFieldValue.Average -> RDChartYSelectionFieldValue.Average(field = field, selectedIndexCounts = selectedIndexCounts)
        is ChartYSelectionFieldValue.MostSelected -> RDChartYSelectionFieldValue.MostSelected(field = field, index = index)
    }
}
