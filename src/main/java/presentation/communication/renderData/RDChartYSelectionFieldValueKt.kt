/*
 * Copies a domain selection field value into the matching render-data variant, passing the field
 * first. No index or count is recomputed.
 */
@file:JvmName("RDChartYSelectionFieldValueKt")

package presentation.communication.renderData

import entity.support.chart.ChartYSelectionFieldValue

fun ChartYSelectionFieldValue.toRD(): RDChartYSelectionFieldValue {
    return when(this){
        is ChartYSelectionFieldValue.Latest -> {
            RDChartYSelectionFieldValue.Latest(this.field, this.index)
        }
        is ChartYSelectionFieldValue.Average -> {
            // Average carries the whole index-to-count map instead of a single index, so it is the
            // one branch that passes a map.
            RDChartYSelectionFieldValue.Average(this.field, this.selectedIndexCounts)
        }
        is ChartYSelectionFieldValue.MostSelected -> {
            RDChartYSelectionFieldValue.MostSelected(this.field, this.index)
        }
    }
}
