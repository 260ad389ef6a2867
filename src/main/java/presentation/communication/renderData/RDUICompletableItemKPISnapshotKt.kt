/*
 * Converts a UI KPI snapshot into render data field by field, and derives overall progress from a
 * list of such snapshots.
 */
@file:JvmName("RDUICompletableItemKPISnapshotKt")

package presentation.communication.renderData

import data.Percentage
import entity.support.ui.getProgress
import ui.UICompletableItemKPISnapshot

fun UICompletableItemKPISnapshot.toRD() = RDUICompletableItemKPISnapshot(
    info = info.toRD(),
    completion = completion.toRD(),
)

/**
 * Converts each snapshot's completion back to core form and hands the list to getProgress, so the
 * result is null whenever getProgress gives no value.
 */
val List<RDUICompletableItemKPISnapshot>.progress: Percentage?
    get() = map { it.completion.toCore() }.getProgress()
