/*
 * Turns a tracker's records into a line chart: each series config becomes a Result holding one
 * ChartSeries, and the list of Results goes to toLoadChartResult with a builder for the chart
 * data. Both series paths group the in-range records into x-value buckets by record date through
 * groupList, then reduce each bucket to one y value. The discrete path reduces each bucket
 * according to getValueOfRangeMethod. The progressive path sums each bucket and then accumulates
 * the sums into a running total. A unit id that matches no entry in units gives Result.failure,
 * and seriesItemTitle builds the series title for both paths.
 */
package operation.tracker.chart

import entity.Tracker
import entity.TrackingRecord
import entity.support.WeekDay
import entity.support.chart.ChartData
import entity.support.chart.ChartSeries
import entity.support.chart.ChartXValue
import entity.support.chart.ChartXValueType
import entity.support.chart.ChartYSelectionFieldValue
import entity.support.chart.ChartYValue
import entity.support.chart.GetValueOfRangeMethod
import entity.support.chart.groupList
import entity.support.chart.LoadChartResult
import entity.support.tracker.TrackerChartConfigs
import entity.support.tracker.TrackerChartSeriesConfigs
import entity.support.tracker.TrackingFieldInfo
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.operation.Operation
import value.MeasureUnit

/**
 * Builds a line chart with one series per configured series over the given date range. A
 * progressive quantity series shows the running total; every other series the value per x value,
 * as in the bar chart.
 */
class LoadTrackerTimeSeriesLineChartSubOperation(
    val configs: TrackerChartConfigs.TimeSeries.Line,
    val tracker: Tracker,
    val sortedInRangeRecords: List<TrackingRecord>,
    val range: DateRange,
    val units: List<MeasureUnit>,
    val weekStart: WeekDay
) : Operation {
    suspend fun run(): LoadChartResult {
        // The x-value type depends only on the range, and the full list of x values is computed
        // without looking at records, so the chart gets the same axis whatever the data holds.
        val (xValueType, xValues) = ChartUtils.getChartXValueType(range).let { xValueType ->
            xValueType to ChartUtils.getAllXValues(range, xValueType, weekStart)
        }

        // Only a Quantity config with progressive set takes the running-total path; Selection
        // configs and non-progressive Quantity configs both go through the discrete path.
        return configs.series.map { seriesConfigs ->
            if (seriesConfigs is TrackerChartSeriesConfigs.Quantitative.Quantity && seriesConfigs.progressive) {
                seriesConfigs.toTrackerChartProgressiveSeriesValue(tracker, sortedInRangeRecords, units, xValueType, weekStart)
            } else {
                seriesConfigs.toTrackerChartDiscreteSeriesValue(tracker, sortedInRangeRecords, units, xValueType, weekStart)
            }
        }.toLoadChartResult(configs) { seriesValues ->
            ChartData.TimeSeries.Line(
                id = configs.id,
                title = configs.title,
                range = range,
                xValueType = xValueType,
                allXValues = xValues,
                series = seriesValues
            )
        }
    }
}

/**
 * An x value whose bucket reduces to nothing is left out of the values map rather than stored as
 * zero.
 */
fun TrackerChartSeriesConfigs.Quantitative.toTrackerChartDiscreteSeriesValue(
    tracker: Tracker,
    inRangeRecords: List<TrackingRecord>,
    units: List<MeasureUnit>,
    chartXValueType: ChartXValueType,
    weekStart: entity.support.WeekDay
): Result<ChartSeries.Quantitative> {
    // Buckets records by their date into ChartXValue keys of the given type, with weekStart passed
    // through to groupList.
    val recordsGroup = chartXValueType.groupList(inRangeRecords, weekStart) { date }
    return when (this) {
        is TrackerChartSeriesConfigs.Quantitative.Quantity -> {
            // The series unit is matched by id; when nothing matches, the else branch returns a
            // failure instead of a series.
            val unit = units.find { it.id == this.unit }
            if (unit != null) {
                // Each field is reduced on its own and scaled by its factor, then the fields'
                // results are added; fields with no result are dropped, and a bucket where every
                // field drops is skipped.
                val values = recordsGroup.mapNotNull { (xValue, rs) ->
                    val quantity = fieldsWithFactors.mapNotNull {
                        (fieldId, factor) ->
                        when (getValueOfRangeMethod) {
                            GetValueOfRangeMethod.Quantitative.Quantity.Sum -> rs.mapNotNull {
                                it.getDoubleValueOfQuantityField(fieldId,
                                    tracker,
                                    unit,
                                    units)
                            }
                                .let {
                                    // Null rather than zero when no record in the bucket has a
                                    // value, so the field drops out instead of adding 0.
                                    if (it.isEmpty()) null else it.sumOf { it * factor }
                                }
                            GetValueOfRangeMethod.Quantitative.Quantity.Average -> rs.mapNotNull {
                                it.getDoubleValueOfQuantityField(fieldId,
                                    tracker,
                                    unit,
                                    units)
                            }
                                .let {
                                    // The divisor counts records with the field active, not the
                                    // values found, so a record with the field active but no value
                                    // lowers the mean: values 4 and 6 with factor 1 over three
                                    // such records give 10 / 3 ≈ 3.33.
                                    if (it.isEmpty()) null else it.sumOf { it * factor } / rs.count {
                                        it.hasActiveField(
                                            fieldId
                                        )
                                    }
                                }
                            // Takes the record created last, whatever its date; if that record has
                            // no value for the field, the field yields nothing even when older
                            // records have one.
                            GetValueOfRangeMethod.Quantitative.Quantity.Latest -> rs.maxByOrNull {
                                it.metaData.dateCreated
                            }?.let {
                                it.getDoubleValueOfQuantityField(fieldId,
                                    tracker,
                                    unit,
                                    units)?.times(factor)
                            }
                        }
                    }.takeIf { it.isNotEmpty() }?.sum()

                    quantity?.let { xValue to ChartYValue.Quantitative.Quantity(it) }
                }.toMap()
                // Axis bounds and label come only from the values that are plotted, so skipped
                // buckets do not pull the minimum down to zero.
                val (autoMax, autoMin, autoInterval, yAxisLabel) = ChartUtils.getChartYAxisInfo(
                    values.values.map { it.value },
                    unit
                )
                ChartSeries.Quantitative.Quantity(
                    id,
                    seriesItemTitle(tracker),
                    swatch,
                    values,
                    unit,
                    autoMax,
                    autoMin,
                    autoInterval,
                    yAxisLabel
                ).let { Result.success(it) }
            } else {
                // The message lists the ids that were available to help trace the bad config.
                IllegalStateException("Invalid unit: ${this.unit} \nValid units: ${units.map { it.id }}").let {
                    Result.failure(it)
                }
            }
        }
        is TrackerChartSeriesConfigs.Quantitative.Selection -> {
            val values: Map<ChartXValue, ChartYValue.Quantitative.Selection> =
                recordsGroup.mapNotNull { (xValue, rs) ->
                    val value = fields.mapNotNull { fieldId ->
                        val indices = rs.mapNotNull {
                            // Each record gives the index of its chosen option for the field, or
                            // nothing.
                            it.getIndexOfSelectionFieldValue(fieldId,
                                tracker)
                        }
                        when (getValueOfRangeMethod) {
                            GetValueOfRangeMethod.Quantitative.Selection.Average -> indices.takeIf { it.isNotEmpty() }
                                ?.let {
                                    // Keeps a count per index rather than a mean; indices [0, 2,
                                    // 2] give {0=1, 2=2}.
                                    ChartYSelectionFieldValue.Average(
                                        fieldId,
                                        indices.groupBy { it }.mapValues { it.value.size })
                                }
                            // Depends on the order the records keep inside the bucket.
                            GetValueOfRangeMethod.Quantitative.Selection.Latest -> indices.lastOrNull()?.let {
                                ChartYSelectionFieldValue.Latest(fieldId, it)
                            }
                            // On a tie, maxByOrNull keeps the first largest group, so the index
                            // seen first in the bucket wins.
                            GetValueOfRangeMethod.Quantitative.Selection.MostSelected -> indices.groupBy { it }
                                .maxByOrNull { it.value.size }?.let {
                                    ChartYSelectionFieldValue.MostSelected(
                                        fieldId,
                                        it.key
                                    )
                                }
                        }
                    }

                    if (value.isNotEmpty()) xValue to ChartYValue.Quantitative.Selection(value)
                    else null

                }.toMap()


            // The count of options that are not archived is summed over the series' selection
            // fields, and fields without selection info add nothing; one is then subtracted, so
            // fields with 3 and 4 such options give 6.
            ChartSeries.Quantitative.Selection(
                id,
                seriesItemTitle(tracker),
                swatch,
                values,
                fields.mapNotNull { fieldId ->
                    tracker.getFieldInfo(
                        fieldId
                    ) as? TrackingFieldInfo.Selection
                }
                    .sumOf { it.options.count { option -> !option.archived } }
                    .minus(1),
                fields.associateBy({ it }, {
                    // Labels are stored per field id so each field's indices can be shown by name.
                    getLabelsOfSelectionField(
                        it,
                        tracker
                    )
                })
            ).let {
                Result.success(it)
            }
        }
    }

}

/**
 * Only records in the range are summed, so the running total starts from zero at the first plotted
 * bucket.
 */
private fun TrackerChartSeriesConfigs.Quantitative.Quantity.toTrackerChartProgressiveSeriesValue(
    tracker: Tracker,
    inRangeRecords: List<TrackingRecord>,
    units: List<MeasureUnit>,
    chartXValueType: ChartXValueType,
    weekStart: entity.support.WeekDay
): Result<ChartSeries.Quantitative.Quantity> {
    val unit = units.firstOrNull { it.id == this.unit }
    return if (unit != null) {
        val recordsGroups = chartXValueType.groupList(inRangeRecords, weekStart) { date }
        // A missing field value counts as 0 here, unlike the Sum method in the discrete path.
        val values = recordsGroups.mapNotNull { (xValue, rs) ->
            val quantity = fieldsWithFactors.map { (fieldId, factor) ->
                rs.sumOf {
                    (it.getDoubleValueOfQuantityField(fieldId, tracker, unit, units)
                        ?: .0) * factor
                }
            }.sum()
            // groups that add up to zero are left out
            if (quantity == .0) null
            else xValue to ChartYValue.Quantitative.Quantity(quantity)
        }.toMap()
        // Accumulates in bucket order: both maps keep insertion order, so the last entry is the
        // total so far. Bucket sums 2, 0 and 3 plot as 2 and 5, because the zero bucket was
        // dropped.
        val newValues = mutableMapOf<ChartXValue, ChartYValue.Quantitative.Quantity>()
        values.forEach { (xValue, quantity) ->
            val lastQuantity = newValues.values.lastOrNull()
            newValues[xValue] =
                ChartYValue.Quantitative.Quantity((lastQuantity?.value ?: .0) + quantity.value)
        }
        val (autoMax, autoMin, autoInterval, yAxisLabel) = ChartUtils.getChartYAxisInfo(
            newValues.values.map { it.value },
            unit
        )
        ChartSeries.Quantitative.Quantity(
            id,
            seriesItemTitle(tracker),
            swatch,
            newValues,
            unit,
            autoMax,
            autoMin,
            autoInterval,
            yAxisLabel
        ).let { Result.success(it) }

    } else {
        // Same failure as the discrete path when the unit id matches nothing.
        Result.failure(IllegalStateException("Invalid unit: ${this.unit}\nValid units: ${units.map { it.id }}"))
    }

}

/**
 * Joins one part per field that has a title. With factors a=1, b=-1 and c=2, the parts "+ a", "-
 * b" and " 2.0 c" join to "+ a - b  2.0 c", and the leading "+ " is then stripped.
 */
private fun TrackerChartSeriesConfigs.seriesItemTitle(tracker: Tracker): String {
    return fields.mapNotNull { fieldId ->
        tracker.getFieldInfo(fieldId)?.title?.let { title ->
            when (this) {
                is TrackerChartSeriesConfigs.Quantitative.Quantity -> fieldsWithFactors[fieldId]
                    .let {
                        when (it) {
                            // Only factors of exactly 1.0 and -1.0 become a bare sign; any other
                            // factor is printed as a number before the title.
                            1.0 -> "+ $title"
                            -1.0 -> "- $title"
                            else -> " $it $title"
                        }
                    }
                else -> title
            }

        }
    }
        .joinToString(" ").removePrefix("+ ")
}
