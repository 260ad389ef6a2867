@file:JvmName("UIKPISnapshotKt")

package entity.support.ui

import data.Percentage
import value.KPICompletion

/**
 * Errors and unknown percentages are dropped rather than counted as zero.
 */
fun List<UIKPISnapshot>.getProgress(): Percentage? = map { it.completion.toCore() }.getProgress()

// Average of the known percentages of valid completions, or null if there are none
@JvmName("getProgress1")
fun List<KPICompletion>.getProgress(): Percentage? = this.filterIsInstance<KPICompletion.Valid>()
        .filter { it.percentage != null}
        .map { it.percentage!!.base1Double }
        .let {
            // Values are base-1 fractions: 1.0 and 0.5 average to 0.75.
            if (it.isEmpty()) null else Percentage(it.average())
        }
