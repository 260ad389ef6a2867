/*
 * Computes chart axes from raw values and date ranges. For the y axis, getChartYAxisInfo picks a
 * step and a lower bound with roundToPrettyNumber, pads the upper bound by one step, then hands
 * them to getLabelsOfQuantityField for tick labels. For the x axis, getChartXValueType picks day,
 * week or month buckets from the range length, and getAllXValues maps every day in the range to
 * its bucket, with duplicates removed.
 */
package operation.tracker.chart

import entity.support.WeekDay
import entity.support.chart.ChartXValue
import entity.support.chart.ChartXValueType
import entity.support.chart.getChartXValue
import org.welvitra.diary.core.component.DateRange
import value.MeasureUnit
import kotlin.math.abs
import kotlin.math.roundToInt

object ChartUtils {

    // Keeps the leading digit of the integer part and zeroes the rest; negative values round down.
    fun Double.roundToPrettyNumber(): Int {
        val negative = this < 0
        // Works on the decimal text of the absolute value: 347.8 gives "347", which becomes "300";
        // for -347.8 the rest becomes "399", so the result is -1 - 399 = -400.
        val number = abs(this).toString().substringBeforeLast(".").withIndex().map {
            if (it.index == 0) it.value.digitToInt().toString()
            else if (negative) "9"
            else "0"
        }.joinToString("")
        // Throws IllegalStateException when the digit string does not fit in an Int.
        val value = number.toIntOrNull() ?: error("Error Double.roundToPrettyNumber: for ${this@ChartUtils}")
        return if (negative) -1 - value else value
    }

    fun getChartYAxisInfo(values: Collection<Double>, unit: MeasureUnit): ChartYAxisInfo {
        // Percent counts always use a fixed 0 to 100 axis with steps of 20.
        val (min, max, step) = if (unit.id == "count_percent") {
            Triple(0.0, 100.0, 20)
        } else {
            val dataMin = values.minOrNull() ?: 0.0
            val dataMax = values.maxOrNull() ?: 0.0
            // Aims for about five steps. For example, data from 12 to 87 gives 75 / 5 = 15, which
            // rounds to 10; the minimum becomes 12 - 20, clamped to 0, and the maximum becomes 97.
            val step = ((dataMax - dataMin) / 5).coerceAtLeast(1.0).roundToPrettyNumber()
            val min = (when {
                dataMax > 5 && dataMin >= 0 -> (dataMin.roundToInt().toDouble() - step * 2).coerceAtLeast(0.0)
                dataMax > 5 -> dataMin.roundToInt().toDouble() - step * 2
                dataMin >= 0 -> (dataMin - step).coerceAtLeast(0.0)
                else -> dataMin - step
            }).roundToPrettyNumber()

            val max = dataMax + step
            Triple(min.toDouble(), max, step)
        }

        return ChartYAxisInfo(min, max, step.toDouble(), getLabelsOfQuantityField(min, max, step))
    }

    fun getAllXValues(range: DateRange, type: ChartXValueType, weekStart: WeekDay): List<ChartXValue> {
        return (range.from .. range.to).map { it.getChartXValue(type, weekStart) }.distinct()
    }

    /**
     * daysCount selects the bucket size: up to 45 days by date, 46 to 150 by week, and anything
     * else by month.
     */
    fun getChartXValueType(range: DateRange): ChartXValueType = when (range.daysCount) {
        in 0..45 -> ChartXValueType.Date
        in 46..150 -> ChartXValueType.Week
        else -> ChartXValueType.Month
    }

    fun getLabelsOfQuantityField(min: Double, max: Double, step: Int): Map<String, String> {
        // A zero step would make the sequence never advance, so no labels are produced.
        if (step == 0) return emptyMap()
        // Labels can run one step past max. With min 0, max 97 and step 10, the labels stop at
        // 100, because 110 exceeds 107.
        val values = generateSequence(min) { (it + step).let { next -> if (next > max + step) null else next } }.toList()
        return values.associate {
            val whole = it.toLong()
            // Whole numbers print without ".0", and each label is used as both key and value.
            val label = if (it == whole.toDouble()) whole.toString() else it.toString()
            label to label
        }
    }
}
