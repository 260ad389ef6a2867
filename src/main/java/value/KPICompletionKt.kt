/*
 * Averages the base-1 percentages of valid completions that have a percentage; for example, 0.5
 * and 1.0 give 0.75, and an empty result gives null.
 */
package value

import data.Percentage

fun List<KPICompletion>.average(): Percentage? =
    filterIsInstance<KPICompletion.Valid>()
        .filter { it.percentage != null }
        .map { it.percentage!!.base1Double }
        .takeIf { it.isNotEmpty() }
        ?.let { percentages ->
            percentages.average().let(::Percentage)
        }
