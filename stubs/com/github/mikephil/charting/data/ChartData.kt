// Stand-in for MPAndroidChart's chart data (ChartData, LineData, PieData) of
// com.github.mikephil.charting.data (the library is not served).
package com.github.mikephil.charting.data

/** The data sets a chart shows. */
abstract class ChartData<S : DataSet<*>>(vararg dataSets: S) {
    val dataSets: List<S> = dataSets.toList()
}

class LineData(vararg dataSets: LineDataSet) : ChartData<LineDataSet>(*dataSets)

class PieData(dataSet: PieDataSet) : ChartData<PieDataSet>(dataSet)
