/*
 * Averages the fractional percentages of Valid entries, skipping Errors and null percentages, and
 * returns null if none remain.
 */
@file:JvmName("KPICompletionKt")

package entity.support.objective

import data.Percentage

fun List<KPICompletion>.average(): Percentage? = this
    .filterIsInstance<KPICompletion.Valid>()
    .filter { it.percentage != null }
    .map { it.percentage!!.base1Double }
    .takeIf { it.isNotEmpty() }
    ?.average()
    ?.let(::Percentage)
