/*
 * Orders pie sections by choiceOption parsed as an integer, highest first; a non-numeric
 * choiceOption makes toInt throw.
 */
package operation.statistics

import entity.support.chart.PieChartSection

class MoodDistributionDescendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val p1 = a as PieChartSection.Selection
        val p2 = b as PieChartSection.Selection
        return compareValues(p2.choiceOption.toInt(), p1.choiceOption.toInt())
    }
}
