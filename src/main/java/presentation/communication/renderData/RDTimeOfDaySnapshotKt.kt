/*
 * Converts a core TimeOfDaySnapshot to render data: null fields stay null, and present ones are
 * converted individually.
 */
@file:JvmName("RDTimeOfDaySnapshotKt")

package presentation.communication.renderData

import entity.support.snapshot.TimeOfDaySnapshot

fun TimeOfDaySnapshot.toRD(): RDTimeOfDaySnapshot {
    return RDTimeOfDaySnapshot(
            from = from?.toRD(),
            duration = duration?.toRD(),
            block = block?.toRD()
    )
}
