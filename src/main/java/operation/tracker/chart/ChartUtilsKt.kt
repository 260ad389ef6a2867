/*
 * Folds the per-series results into one chart outcome. Any failure gives Error, with every failure
 * message joined by newlines. If every series is empty, or the list itself is empty, the result is
 * Empty. Otherwise, all series, in order, go to the caller's builder for Success.
 */
@file:JvmName("ChartUtilsKt")

package operation.tracker.chart

import entity.support.chart.ChartData
import entity.support.chart.ChartSeries
import entity.support.chart.LoadChartResult
import entity.support.chart.isEmpty
import entity.support.tracker.TrackerChartConfigs
import kotlin.Result

fun <T: ChartSeries> List<Result<T>>.toLoadChartResult(configs: TrackerChartConfigs, getSuccessChartData: (List<T>) -> ChartData): LoadChartResult {
    return when {
        count { it.isFailure } > 0 -> LoadChartResult.Error(
                configs.id,
                configs.title,
                mapNotNull { it.exceptionOrNull()?.message }.joinToString("\n")
        )
        count { it.isFailure || it.getOrThrow().isEmpty() } == size -> LoadChartResult.Empty(
                configs.id,
                configs.title
        )
        else -> {
            // No element is a failure here, because failures already returned Error above.
            val datum = map { it.getOrThrow() }
            LoadChartResult.Success(
                    getSuccessChartData(datum)
            )
        }

    }
}
