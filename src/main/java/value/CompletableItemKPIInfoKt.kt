/*
 * Prepares KPI info entries for the next repeatable range or for a duplicate, and swaps an updated
 * KPI into a list by matching ids; each function returns a new value instead of changing its
 * input.
 */
@file:JvmName("CompletableItemKPIInfoKt")

package value

import entity.support.objective.KPIInfo
import entity.support.objective.resetForNextRepeatableRangeOrDuplication

fun CompletableItemKPIInfo.resetForNextRepeatableRangeOrDuplication(): CompletableItemKPIInfo {
    return when (this) {
        // Children holds no state, so the singleton is returned unchanged.
        CompletableItemKPIInfo.Children -> this

        is CompletableItemKPIInfo.KPI ->
            copy(kpi = this.kpi.resetForNextRepeatableRangeOrDuplication())

        is CompletableItemKPIInfo.LinkedItem ->
            copy()
    }
}

fun List<CompletableItemKPIInfo>.resetForNextRepeatableRangeOrDuplication(): List<CompletableItemKPIInfo> =
    map { it.resetForNextRepeatableRangeOrDuplication() }

/**
 * Replaces each KPI entry whose id equals kpi.id and keeps every other entry in place; if nothing
 * matches, an equal list comes back and the new KPI is not added.
 */
fun List<CompletableItemKPIInfo>.updateKPI(kpi: KPIInfo): List<CompletableItemKPIInfo> {
    return map { info ->
        when {
            info is CompletableItemKPIInfo.KPI && info.id == kpi.id -> {
                CompletableItemKPIInfo.KPI(kpi)
            }
            else -> info
        }
    }
}
