/*
 * Converts a snapshot range to render data case by case, passing the year through as is.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.SnapshotRange

fun SnapshotRange.toRD(): RDSnapshotRange {
    // With no else branch, any new SnapshotRange subtype must get its own case here before this
    // compiles.
    return when(this) {
        is SnapshotRange.Week -> RDSnapshotRange.Week(weekStart.toRD())
        is SnapshotRange.Month -> RDSnapshotRange.Month(month.toRD())
        is SnapshotRange.Year -> RDSnapshotRange.Year(year)
        is SnapshotRange.Custom -> RDSnapshotRange.Custom(from.toRD(), to.toRD())
    }
}
